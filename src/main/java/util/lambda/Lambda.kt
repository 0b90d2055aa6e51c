package util.lambda

import java.io.Serializable
import java.util.Objects

/**
 * Base class for lambdas whose string form is the function interface
 * they implement.
 *
 * @param <R> the method return type
 */
abstract class Lambda<R>(
    arity: Int
) : Serializable {

    override fun toString(): String {
        Objects.requireNonNull<Any>(Reflection.factory)
        var name: String = javaClass.genericInterfaces[0].toString()
        // Strips the 21-character "kotlin.jvm.functions." prefix, so
        // "kotlin.jvm.functions.Function1<...>" prints as "Function1<...>".
        if (name.startsWith("kotlin.jvm.functions.")) name = name.substring(21)

        return name
    }
}
