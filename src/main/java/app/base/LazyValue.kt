package app.base

import app.compat.Platform
import kotlin.jvm.internal.DefaultConstructorMarker
import java.io.Serializable

/**
 * Abstract base class for sources of int values.
 */
abstract class LazyValue {

    /**
     * Serializable instance that delegates to [DEFAULT].
     */
    class SentinelValue(marker: DefaultConstructorMarker?) : LazyValue(), Serializable {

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
        val DEFAULT: LazyValue = Platform.hooks.defaultSource()
    }
}
