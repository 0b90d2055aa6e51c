/*
 * Maps the four card style names to codes 1 to 4 by exact, case-sensitive match; a null name
 * throws NullPointerException and any other name throws IllegalArgumentException, so "standard"
 * fails.
 */
package app.model;

import java.util.Objects;

public final class CardStyle {
    public static int fromName(String str) {
        Objects.requireNonNull(str, "Name is null");
        if (str.equals("Standard")) {
            return 1;
        }
        if (str.equals("Classic")) {
            return 2;
        }
        if (str.equals("Aged")) {
            return 3;
        }
        if (str.equals("Simple")) {
            return 4;
        }
        throw new IllegalArgumentException("No enum constant com.ixreza.batak.entity.Constant.CardStyles.".concat(str));
    }
}
