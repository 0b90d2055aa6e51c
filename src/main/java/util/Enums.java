/*
 * ordinal(int) only subtracts one and does no range check, so code 1 gives 0 and code 0 gives -1.
 */
package util;

/**
 * Ordinals of enums that are stored as codes: a code is its ordinal plus one.
 */
public final class Enums {
    public static int ordinal(int code) {
        return code - 1;
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }
}
