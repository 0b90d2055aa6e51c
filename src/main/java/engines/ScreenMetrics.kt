/*
 * Captures the display size once at construction and derives the card size from the width.
 */
package engines

import android.app.Activity

class ScreenMetrics(val activity: Activity) {

    @JvmField val width: Int
    @JvmField val height: Int
    @JvmField val cardWidth: Int
    @JvmField val cardHeight: Int

    init {
        val metrics = activity.resources.displayMetrics
        width = metrics.widthPixels
        height = metrics.heightPixels

        // On a 1080-pixel-wide screen, 1080 / 4.2 = 257.14 floors to 257, and 257 * 563 / 367
        // gives 394 with integer division.
        val w = (width / 4.2).floor().toInt()

        cardWidth = w
        cardHeight = w * 563 / 367
    }

    fun dpToPx(dp: Float): Int {
        val density = activity.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    private fun Double.floor() = Math.floor(this)
}
