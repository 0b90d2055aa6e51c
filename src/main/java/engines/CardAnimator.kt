/*
 * Slides a card view into its final place with a decelerating translate animation whose length
 * follows the player's animation-speed setting. Each call reads the speed from PlayerSettings. It
 * picks a start offset from the card animation's hand direction and locations, measured against
 * the ScreenMetrics width and height. It then starts the animation on the view at once.
 */
package engines

import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import app.model.CardAnimation
import com.ixreza.batak.view.CardView
import java.util.ArrayDeque
import util.Enums

class CardAnimator(
    val settings: PlayerSettings
) {

    @JvmField val pendingAnimations = ArrayDeque<CardAnimation>()

    fun animate(
        displayEngine: ScreenMetrics,
        cardView: CardView,
        cardAnimation: CardAnimation
    ) {

        val speedIndex = Enums.ordinal(settings.getAnimationSpeed())

        // Higher speed indices give shorter animations: 1 lasts 500 ms, 2 lasts 350 ms, 3 lasts
        // 200 ms, and any other index, including 0, lasts only 50 ms.
        val duration = when (speedIndex) {
            1 -> 500L
            2 -> 350L
            3 -> 200L
            else -> 50L
        }

        val start = cardAnimation.fromLocation
        val target = cardAnimation.toLocation

        // Deltas give the start offset from the card's final place, and the card always slides to
        // zero. With both locations, from (100, 900) to (300, 400) starts at (-200, 500). West
        // and east ignore the locations. Any other direction throws.
        val (fromXDelta, fromYDelta) = when (cardAnimation.handDirection) {

            "south" -> {

                if (start != null && target != null) {
                    Pair(
                        (start[0] - target[0]).toFloat(),
                        (start[1] - target[1]).toFloat()
                    )
                } else {
                    // Without both locations a south card starts one full screen height below its
                    // place, so it rises in from past the bottom edge.
                    Pair(
                        0f,
                        displayEngine.height.toFloat()
                    )
                }
            }

            "west" -> Pair(
                -displayEngine.width.toFloat(),
                0f
            )

            "north" -> {

                if (start != null && target != null) {
                    Pair(
                        (start[0] - target[0]).toFloat(),
                        (start[1] - target[1]).toFloat()
                    )
                } else {
                    // North mirrors south here: the card starts one screen height above its place
                    // and drops in.
                    Pair(
                        0f,
                        -displayEngine.height.toFloat()
                    )
                }
            }

            "east" -> Pair(
                displayEngine.width.toFloat(),
                0f
            )

            else -> throw RuntimeException()
        }

        val animation = TranslateAnimation(
            fromXDelta,
            0f,
            fromYDelta,
            0f
        )

        animation.interpolator = DecelerateInterpolator()
        animation.duration = duration

        cardView.startAnimation(animation)
    }
}
