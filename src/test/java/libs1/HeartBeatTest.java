/*
 * Checks the heartbeat round trip. flushHeartBeats stores today's UTC date under the user agent in
 * the SharedPreferences file FirebaseHeartBeatkey, and getHeartBeatHeader returns a base64,
 * gzipped JSON header with version 2. The test reads the header back with readHeader and shows
 * that today's entry is held back. It then moves the stored date to yesterday by editing the
 * preferences, and expects yesterday in the header once and nothing on the next read.
 */
package libs1;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.heartbeat.HeartBeatController;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {

    /** Tasks.await refuses the main thread, which is the test thread under Robolectric. */
    private static <T> T await(Task<T> task) throws Exception {
        // A fresh single-thread executor blocks on the task with a 10 second timeout, and get()
        // waits for that thread and passes its result or failure back.
        return Executors.newSingleThreadExecutor().submit(() -> Tasks.await(task, 10, TimeUnit.SECONDS)).get();
    }

    /** Reads a header back: base64 (URL-safe, unpadded), then gunzip, then JSON. */
    private static JSONObject readHeader(String header) throws Exception {
        byte[] gzipped = Base64.decode(header, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gzipped))) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static String utcDay(long millis) {
        // Dates are formatted in UTC as yyyy-MM-dd, the form in which the store holds them.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    @Test
    public void flushedHeartBeatIsReadBackInTheHeader() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HeartBeatConsumer consumer = new HeartBeatConsumer() { };
        // The user agent supplier always yields batak/1.0, which becomes the key of the stored
        // date set.
        HeartBeatController controller = new HeartBeatController(context, "key", Set.of(consumer), () -> () -> "batak/1.0");

        await(controller.flushHeartBeats());
        // The store's file name is the prefix FirebaseHeartBeat followed by the controller's key.
        SharedPreferences prefs = context.getSharedPreferences("FirebaseHeartBeatkey", Context.MODE_PRIVATE);
        String today = utcDay(System.currentTimeMillis());
        assertEquals(Set.of(today), prefs.getStringSet("batak/1.0", null));

        // Today's heartbeat is held back while the day is still open.
        JSONObject first = readHeader(await(controller.getHeartBeatHeader()));
        assertEquals("2", first.getString("version"));
        assertEquals(0, first.getJSONArray("heartbeats").length());

        // Let the day pass: the stored heartbeat now belongs to yesterday.
        String yesterday = utcDay(System.currentTimeMillis() - 86_400_000L);
        // Both the agent's date set and last-used-date are moved back, as if the flush had
        // happened a day earlier.
        prefs.edit().putStringSet("batak/1.0", Set.of(yesterday)).putString("last-used-date", yesterday).commit();

        JSONObject root = readHeader(await(controller.getHeartBeatHeader()));
        assertEquals("2", root.getString("version"));
        JSONArray heartbeats = root.getJSONArray("heartbeats");
        assertEquals(1, heartbeats.length());
        assertEquals("batak/1.0", heartbeats.getJSONObject(0).getString("agent"));
        assertEquals(yesterday, heartbeats.getJSONObject(0).getJSONArray("dates").getString(0));
        assertEquals(1, heartbeats.getJSONObject(0).getJSONArray("dates").length());

        // Reading the header took the days out of the store.
        assertEquals(0, readHeader(await(controller.getHeartBeatHeader())).getJSONArray("heartbeats").length());
    }
}
