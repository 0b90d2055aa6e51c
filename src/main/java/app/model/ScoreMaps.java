/*
 * Stores value plus delta under the card key, replacing any earlier entry.
 */
package app.model;

import java.util.HashMap;

public final class ScoreMaps {
    public static void putScore(Integer value, int delta, HashMap map, Card card) {
        map.put(card, value + delta);
    }
}
