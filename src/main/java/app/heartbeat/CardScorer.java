/*
 * Persists heartbeat days in SharedPreferences, where each user-agent key holds a string set of
 * days, next to two bookkeeping keys: a running day count and the last day stored. storeHeartBeat
 * adds a day, getAllHeartBeats reports past days and deleteAllHeartBeats trims back to today. All
 * three are synchronized on the store, so their read-then-write passes over getAll never
 * interleave.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The heartbeat store. It keeps, per user agent, the set of UTC days (yyyy-MM-dd) on which a
 * heartbeat was recorded, at most one agent per day and at most 30 days in all, in the shared
 * preferences file "FirebaseHeartBeat" + persistence key.
 */
public class CardScorer {
    public static final String PREFERENCES_NAME = "FirebaseHeartBeat";
    public static final String HEART_BEAT_COUNT_TAG = "fire-count";
    public static final String LAST_STORED_DATE = "last-used-date";
    public static final int HEART_BEAT_COUNT_LIMIT = 30;

    public final SharedPreferences preferences;

    public CardScorer(Context context, String persistenceKey) {
        // The file name joins the prefix with persistenceKey, so each key gets a separate store.
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME + persistenceKey, Context.MODE_PRIVATE);
    }

    /**
     * Records the day of millis for userAgent. A second heartbeat on the same day only moves the
     * day to the new agent if the agent changed. When the limit is reached, the oldest day is
     * dropped first.
     */
    public synchronized void storeHeartBeat(long millis, String userAgent) {
        // The day is the UTC calendar day of millis, so heartbeats either side of UTC midnight
        // land on different days whatever the device's zone.
        String date = formatDate(millis);
        // Same day as the last store: the day is already counted, so only its owner may change and
        // the count stays as it is.
        if (preferences.getString(LAST_STORED_DATE, "").equals(date)) {
            String storedAgent = agentForDate(date);
            if (storedAgent != null && !storedAgent.equals(userAgent)) {
                moveDateToAgent(userAgent, date);
            }
            return;
        }
        long count = preferences.getLong(HEART_BEAT_COUNT_TAG, 0);
        // If this day would bring the count to the limit, the oldest day goes first; the count is
        // then read again because removeOldestDate has lowered it by one.
        if (count + 1 == HEART_BEAT_COUNT_LIMIT) {
            removeOldestDate();
            count = preferences.getLong(HEART_BEAT_COUNT_TAG, 0);
        }
        // The set from getStringSet must not be modified, so a copy is edited and put back; every
        // set edit below does the same.
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<>()));
        dates.add(date);
        // One editor writes the set, count and last day together, and commit finishes the write
        // before the method returns and releases the lock.
        preferences.edit()
                .putStringSet(userAgent, dates)
                .putLong(HEART_BEAT_COUNT_TAG, count + 1)
                .putString(LAST_STORED_DATE, date)
                .commit();
    }

    /**
     * One result per user agent with the days stored for it, leaving out today, which is still
     * open.
     */
    @SuppressWarnings("unchecked")
    public synchronized List<com.google.firebase.heartbeatinfo.HeartBeatResult> getAllHeartBeats() {
        List<com.google.firebase.heartbeatinfo.HeartBeatResult> results = new ArrayList<>();
        String today = formatDate(System.currentTimeMillis());
        // getAll also returns the count and last-day entries, a Long and a String; the Set check
        // keeps only agent keys.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                Set<String> dates = new HashSet<>((Set<String>) entry.getValue());
                // Only the copy loses today; an agent whose only day is today yields no result.
                dates.remove(today);
                if (!dates.isEmpty()) {
                    results.add(new HeartBeatResult(entry.getKey(), new ArrayList<>(dates)));
                }
            }
        }
        return results;
    }

    /**
     * Forgets every stored day except today, and sets the count to what is left.
     */
    @SuppressWarnings("unchecked")
    public synchronized void deleteAllHeartBeats() {
        SharedPreferences.Editor editor = preferences.edit();
        String today = formatDate(System.currentTimeMillis());
        // Counts the agents still holding today; that number becomes the new count, and with none
        // kept the count key is removed.
        int kept = 0;
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                if (((Set<String>) entry.getValue()).contains(today)) {
                    Set<String> todayOnly = new HashSet<>();
                    todayOnly.add(today);
                    editor.putStringSet(entry.getKey(), todayOnly);
                    kept++;
                } else {
                    // An agent without today is dropped entirely rather than left with an empty
                    // set.
                    editor.remove(entry.getKey());
                }
            }
        }
        if (kept == 0) {
            editor.remove(HEART_BEAT_COUNT_TAG);
        } else {
            editor.putLong(HEART_BEAT_COUNT_TAG, kept);
        }
        // Every change goes out in one commit, and the last-day key is left alone, so another
        // heartbeat today still takes the same-day path and is not counted twice.
        editor.commit();
    }

    @SuppressWarnings("unchecked")
    private String agentForDate(String date) {
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set && ((Set<String>) entry.getValue()).contains(date)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private void moveDateToAgent(String userAgent, String date) {
        // Taking the day off its old owner first keeps each day under one agent; the count is
        // unchanged because the day only moves.
        removeDate(date);
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<>()));
        dates.add(date);
        preferences.edit().putStringSet(userAgent, dates).commit();
    }

    private void removeDate(String date) {
        String userAgent = agentForDate(date);
        if (userAgent == null) {
            return;
        }
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<>()));
        dates.remove(date);
        // An agent left with no days loses its key, so getAll stops reporting it.
        if (dates.isEmpty()) {
            preferences.edit().remove(userAgent).commit();
        } else {
            preferences.edit().putStringSet(userAgent, dates).commit();
        }
    }

    @SuppressWarnings("unchecked")
    private void removeOldestDate() {
        long count = preferences.getLong(HEART_BEAT_COUNT_TAG, 0);
        String oldest = null;
        String userAgent = "";
        // Days are zero-padded year-month-day strings, so compareTo orders them like the calendar
        // and the smallest is the oldest.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                for (String date : (Set<String>) entry.getValue()) {
                    if (oldest == null || oldest.compareTo(date) > 0) {
                        oldest = date;
                        userAgent = entry.getKey();
                    }
                }
            }
        }
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<>()));
        dates.remove(oldest);
        preferences.edit().putStringSet(userAgent, dates).putLong(HEART_BEAT_COUNT_TAG, count - 1).commit();
    }

    private static String formatDate(long millis) {
        // A new formatter per call, since SimpleDateFormat keeps mutable state; the fixed locale
        // keeps ASCII digits whatever the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
