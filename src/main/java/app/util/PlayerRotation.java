/*
 * Picks the seat after the current one.
 */
package app.util;

import java.util.List;

/**
 * Seats turn in list order and wrap round; no current seat gives the first one.
 */
public final class PlayerRotation {
    public static <T> T nextSeat(List<? extends T> list, T current) {
        // indexOf finds the first match; an empty list makes the modulo divide by zero.
        return list.get((list.indexOf(current) + 1) % list.size());
    }
}
