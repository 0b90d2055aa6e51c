package app.exceptions

import app.base.DefaultStrategy
import app.base.LazyValue
import java.lang.reflect.Method

open class SuppressionHelper {
    //Throwable.addSuppressed is looked up by reflection; null where the runtime lacks it
    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method? = run {
            val methods = Throwable::class.java.methods
            methods
                .filter { it.name == "addSuppressed" }
                .firstOrNull {
                    val paramTypes = it.parameterTypes
                    paramTypes.size == 1 && paramTypes[0] == Throwable::class.java
                }
                .also { methods.find { it.name == "getSuppressed" } }
        }
    }

    open fun addSuppressed(throwable: Throwable, suppressed: Throwable) {
        // Does nothing when the lookup found no method.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(throwable, suppressed)
    }

    /**
     * Subclasses may override this to supply another LazyValue.
     */
    open fun createSink(): LazyValue = DefaultStrategy()
}
