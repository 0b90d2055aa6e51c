package engines

import android.app.Activity
import android.content.Context
import app.rules.ResourceState
import app.signal.Signal
import s2.h_2

class InterstitialController {

    val state = Signal<ResourceState>(ResourceState.Unknown)

    var ad: b3.a_2? = null
    var adLoader: s2.d_2? = null

    /**
     * Asks for the next ad; LoadCallback keeps it, or clears the held one when none comes.
     */
    fun load(context: Context) {
        b3.a_2.load(context, "ca-app-pub-3940256099942544/1033173712", s2.d_2(), LoadCallback(this))
    }

    fun show(activity: Activity): Boolean {

        // Returns false with no loaded ad. The ad is cleared once it opens or fails, so one load
        // shows at most once.
        val ad = this.ad ?: return false

        ad.b(object : h_2() {

            override fun b(reason: s2.a_2) {
                this@InterstitialController.ad = null
                state.post(ResourceState.Unknown)
                load(activity.applicationContext)
            }

            override fun c() {
                this@InterstitialController.ad = null
                state.post(ResourceState.Opened)
            }

            override fun a() {
                state.post(ResourceState.Closed)
                load(activity.applicationContext)
            }
        })

        ad.d(activity)

        return true
    }
}
