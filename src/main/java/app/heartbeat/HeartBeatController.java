/*
 * Builds heartbeat headers and flushes heartbeats for Firebase. It uses a per-app store, a set of
 * heartbeat consumers and a user-agent publisher, all supplied at construction. Both public
 * operations return a completed Task at once when the device user is still locked, and otherwise
 * run their work on a private single-thread executor. The store is created only when the provider
 * is called.
 */
package app.heartbeat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeatController implements HeartBeatInfo, HeartBeatHeaderSource {
    public static final int DEFAULT_VALUE = 0;
    public final Context context;
    /**
     * Core size 0, at most one thread and an unbounded queue, so tasks run one at a time in submit
     * order. The thread ends after 30 idle seconds.
     */
    public final Executor executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
    public final Set<HeartBeatConsumer> consumers;
    public final Provider<UserAgentPublisher> publisherProvider;
    public final Provider<CardScorer> storeProvider;

    public HeartBeatController(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers, Provider<UserAgentPublisher> userAgentProvider) {
        // Each get() opens a store over the same preferences
        this.storeProvider = () -> new CardScorer(context, persistenceKey);
        this.consumers = consumers;
        this.publisherProvider = userAgentProvider;
        this.context = context;
    }

    @Override
    public Task<String> getHeartBeatHeader() {
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            // Before unlock, such as during direct boot, the header is the empty string and no
            // task is scheduled.
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartBeatHeaderTask(this));
    }

    public Task<Void> flushHeartBeats() {
        // Skips the flush entirely when no consumers are registered, and returns a task already
        // completed with null.
        if (this.consumers.size() <= 0) {
            return Tasks.forResult(null);
        }
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult(null);
        }
        return Tasks.call(this.executor, new FlushHeartBeatsTask(this));
    }
}
