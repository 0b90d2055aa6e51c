/*
 * Throws the errors for a null argument and for a lateinit property read before it was set, naming
 * the value in each message.
 */
package common;

/**
 * Null checks of Kotlin-compiled code.
 */
public final class Checks {
    public static void requireParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void missing(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
