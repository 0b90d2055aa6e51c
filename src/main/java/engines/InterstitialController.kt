package engines

import android.app.Activity
import app.rules.ResourceState
import s2.h_2

class InterstitialController {

    val state = f8.a_2<ResourceState>().also { it.r.lazySet(ResourceState.Unknown) }

    var ad: b3.a_2? = null
    var adLoader: s2.d_2? = null

    fun show(activity: Activity): Boolean {

        // Returns false with no loaded ad. The ad is cleared once it opens or fails, so one load
        // shows at most once.
        val ad = this.ad ?: return false

        ad.b(object : h_2() {

            override fun b(reason: s2.a_2) {
                this@InterstitialController.ad = null
                state.f(ResourceState.Unknown)
            }

            override fun c() {
                this@InterstitialController.ad = null
                state.f(ResourceState.Opened)
            }

            override fun a() {
                state.f(ResourceState.Closed)
            }
        })

        ad.d(activity)

        return true
    }
}
