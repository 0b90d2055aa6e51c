/*
 * Drains the heartbeat store into a compact header string while holding the controller lock it
 * shares with FlushHeartBeatsTask, so no day can be stored between the read and the delete.
 */
package app.heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

/**
 * Takes every stored heartbeat out of the store and returns them as the header value: the JSON
 * {"heartbeats":[{"agent":..,"dates":[..]},..],"version":"2"}, gzipped, then base64 encoded
 * (URL-safe, no padding, no line breaks).
 */
public final class HeartBeatHeaderTask implements Callable<String> {
    public final HeartBeatController controller;

    public HeartBeatHeaderTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public String call() throws Exception {
        synchronized (controller) {
            CardScorer store = controller.storeProvider.get();
            List<com.google.firebase.heartbeatinfo.HeartBeatResult> allHeartBeats = store.getAllHeartBeats();
            // Deletion follows the read and keeps today, which getAllHeartBeats also leaves out,
            // so today's day is neither sent nor lost.
            store.deleteAllHeartBeats();
            JSONArray array = new JSONArray();
            for (int i = 0; i < allHeartBeats.size(); i++) {
                com.google.firebase.heartbeatinfo.HeartBeatResult result = allHeartBeats.get(i);
                JSONObject obj = new JSONObject();
                obj.put("agent", result.getUserAgent());
                obj.put("dates", new JSONArray(result.getUsedDates()));
                array.put(obj);
            }
            JSONObject output = new JSONObject();
            output.put("heartbeats", array);
            output.put("version", "2");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // gzip writes into the base64 encoder, which writes into out; closing in reverse order
            // flushes the gzip trailer first and then the last base64 characters.
            try (Base64OutputStream b64 = new Base64OutputStream(out, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                 GZIPOutputStream gzip = new GZIPOutputStream(b64)) {
                gzip.write(output.toString().getBytes("UTF-8"));
            }
            // out is complete only after the try block has closed both streams; base64 output is
            // ASCII, so decoding it as UTF-8 leaves it unchanged.
            return out.toString("UTF-8");
        }
    }
}
