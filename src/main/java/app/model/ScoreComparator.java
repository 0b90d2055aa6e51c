/*
 * Orders seats by score, highest first, by comparing the second argument's score with the first's;
 * both arguments must be PlayerSeat.
 */
package app.model;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    public ScoreComparator(Table table) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return Integer.valueOf(((PlayerSeat) obj2).score).compareTo(Integer.valueOf(((PlayerSeat) obj).score));
    }
}
