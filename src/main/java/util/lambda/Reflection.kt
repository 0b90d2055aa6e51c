/*
 * A single shared ReflectionFactory, created when the object is first accessed.
 */
package util.lambda

import kotlin.jvm.internal.ReflectionFactory

/**
 * Holds the factory a lambda's string form comes from.
 */
object Reflection {
    val factory = ReflectionFactory()
}
