/*
 * Converts animation speed codes 1 to 4 to display names and back.
 */
package app.model;

import java.util.Objects;

public final class AnimationSpeed {
    public static String toName(int i) {
        if (i == 1) {
            return "Disabled";
        }
        if (i == 2) {
            return "Slow";
        }
        if (i == 3) {
            return "Normal";
        }
        // Codes outside 1 to 4 give the text "null", which fromName rejects.
        return i == 4 ? "Fast" : "null";
    }

    /**
     * Matching is exact and case-sensitive; unknown names throw IllegalArgumentException and a
     * null name throws NullPointerException.
     */
    public static int fromName(String str) {
        Objects.requireNonNull(str, "Name is null");
        if (str.equals("Disabled")) {
            return 1;
        }
        if (str.equals("Slow")) {
            return 2;
        }
        if (str.equals("Normal")) {
            return 3;
        }
        if (str.equals("Fast")) {
            return 4;
        }
        throw new IllegalArgumentException("No enum constant com.ixreza.batak.entity.Constant.GameAnimationSpeeds.".concat(str));
    }
}
