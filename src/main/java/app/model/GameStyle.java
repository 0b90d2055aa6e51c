/*
 * Maps the four game style names to codes 1 to 4 by exact, case-sensitive match; a null name
 * throws NullPointerException and any other name throws IllegalArgumentException, so "flame"
 * fails.
 */
package app.model;

import java.util.Objects;

public final class GameStyle {
    public static int fromName(String str) {
        Objects.requireNonNull(str, "Name is null");
        if (str.equals("Flame")) {
            return 1;
        }
        if (str.equals("Forest")) {
            return 2;
        }
        if (str.equals("Festival")) {
            return 3;
        }
        if (str.equals("Party")) {
            return 4;
        }
        throw new IllegalArgumentException("No enum constant com.ixreza.batak.entity.Constant.GameStyles.".concat(str));
    }
}
