package app.base

import kotlin.jvm.internal.DefaultConstructorMarker as f_2
import java.io.Serializable

/**
 * Abstract base class for sources of int values.
 */
abstract class LazyValue {

    /**
     * Serializable instance that delegates to [DEFAULT].
     */
    class SentinelValue(marker: f_2?) : LazyValue(), Serializable {

        override fun value(): Int {
            return DEFAULT.value()
        }
    }

    abstract fun value(): Int

    /**
     * EMPTY is built before DEFAULT is assigned. This works because SentinelValue reads DEFAULT
     * only inside value().
     */
    companion object {

        /**
         * Shared instance that delegates to [DEFAULT].
         */
        val EMPTY: SentinelValue = SentinelValue(null)

        /**
         * Instance created by the platform provider.
         */
        val DEFAULT: LazyValue = l8.b_2.a.b()
    }
}
