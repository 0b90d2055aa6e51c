package util.lambda

import kotlin.jvm.internal.ReflectionFactory

/**
 * Holds the factory a lambda's string form comes from.
 */
object b_2 {
    val a = ReflectionFactory()
}
