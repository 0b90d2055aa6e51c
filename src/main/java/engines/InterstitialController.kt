/*
 * Loads and shows one interstitial ad at a time and reports its progress through the state signal.
 * load hands a LoadCallback to the ads SDK, which stores the ad in the ad field and posts Loaded
 * or Unknown. show then plays the held ad. Through the full-screen callback it clears the ad once
 * shown or failed and requests the next one after a dismissal or failure. So a load must succeed
 * before show can return true.
 */
package engines

import android.app.Activity
import android.content.Context
import app.rules.ResourceState
import app.signal.Signal
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialController {

    val state = Signal<ResourceState>(ResourceState.Unknown)

    var ad: InterstitialAd? = null
    var adRequest: AdRequest? = null

    /**
     * Asks for the next ad; LoadCallback keeps it, or clears the held one when none comes.
     */
    fun load(context: Context) {
        InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712", AdRequest(), LoadCallback(this))
    }

    fun show(activity: Activity): Boolean {

        // Returns false without showing when no ad has loaded yet or the last one was already
        // used.
        val ad = this.ad ?: return false

        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {

            override fun onAdFailedToShowFullScreenContent(reason: AdError) {
                this@InterstitialController.ad = null
                state.post(ResourceState.Unknown)
                load(activity.applicationContext)
            }

            override fun onAdShowedFullScreenContent() {
                this@InterstitialController.ad = null
                state.post(ResourceState.Opened)
            }

            override fun onAdDismissedFullScreenContent() {
                state.post(ResourceState.Closed)
                load(activity.applicationContext)
            }
        })

        ad.show(activity)

        return true
    }
}
