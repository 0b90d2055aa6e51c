/*
 * Holds the executor for async work, by default one shared cached thread pool.
 */
package app.eventbus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    public ExecutorService executor = DEFAULT_EXECUTOR;
}
