/*
 * Receives the ads SDK's load result for an InterstitialController and writes it into the owner: a
 * loaded ad is kept and posted as Loaded, a failure clears it and posts Unknown.
 */
package engines

import app.rules.ResourceState
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class LoadCallback(
    val owner: InterstitialController
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        owner.ad = ad
        owner.state.post(ResourceState.Loaded)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.ad = null
        owner.state.post(ResourceState.Unknown)
    }
}
