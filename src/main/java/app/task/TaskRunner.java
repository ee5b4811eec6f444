/*
 * Shared cached thread pool that creates threads as needed and reuses idle ones; both methods
 * queue the task there and return without waiting for it.
 */
package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The app's background executor for file, hash and network work.
public final class TaskRunner {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void submit(Runnable task) {
        executor.execute(task);
    }

    /**
     * Same as submit.
     */
    public static void run(Runnable task) {
        executor.execute(task);
    }
}
