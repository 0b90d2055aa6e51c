package app.model

data class CardAnimation(
    val handDirection: String,
    val horizontalBias: Float,
    val verticalBias: Float) {

        /**
         * Declared in the body, so excluded from equals, hashCode, toString and copy.
         */
        var fromIndices: IntArray? = null;
        var toIndices: IntArray? = null;
    }
