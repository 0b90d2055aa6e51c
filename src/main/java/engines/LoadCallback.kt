package engines

import android.support.v4.media.b_2
import app.rules.ResourceState
import s2.i_2

class LoadCallback(
    val owner: InterstitialController
) : b_2() {

    override fun b(ad: Any) {
        owner.ad = ad as b3.a_2
        owner.state.post(ResourceState.Loaded)
    }

    /**
     * A failed load clears any held ad, so show() returns false.
     */
    override fun a(error: i_2) {
        owner.ad = null
        owner.state.post(ResourceState.Unknown)
    }
}
