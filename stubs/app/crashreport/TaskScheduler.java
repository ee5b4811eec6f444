// Stand-in for Crashlytics' CrashlyticsBackgroundWorker: runs work on its executor and checks it is on it.
package app.crashreport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class TaskScheduler {
    private final ExecutorService executor;
    private final ThreadLocal<Boolean> onWorker = new ThreadLocal<>();

    public TaskScheduler(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Goes straight to the executor; Crashlytics' worker chains each call after the previous one,
     * so calls run in order.
     */
    public <T> Task<T> submit(Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        this.executor.execute(() -> {
            this.onWorker.set(Boolean.TRUE);
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            } finally {
                this.onWorker.remove();
            }
        });
        return source.getTask();
    }

    public void checkThread() {
        if (!Boolean.TRUE.equals(this.onWorker.get())) {
            throw new IllegalStateException("Not running on background worker thread as intended.");
        }
    }
}
