/*
 * Only the three constructor values take part in equals, so the two locations are ignored.
 */
package app.model

data class CardAnimation(
    val handDirection: String,
    @JvmField val horizontalBias: Float,
    @JvmField val verticalBias: Float) {

        @JvmField var fromLocation: IntArray? = null;
        @JvmField var toLocation: IntArray? = null;
    }
