/*
 * Runnable that reports a finished delete on the UI thread; it carries the outcome, the screen and
 * the action to run on success.
 */
package app.callback;

import com.manager.booster.smart.R;

import app.base.ActivityContext;
import e.g_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// On the UI thread after a delete: runs the callback when the file is gone, otherwise tells the user.
public final class DeleteResultRunnable implements Runnable {
    public final boolean deleted;
    public final ActivityContext activity;
    public final Function0<Unit> callback;

    public DeleteResultRunnable(boolean deleted, ActivityContext activity, Function0<Unit> callback) {
        this.deleted = deleted;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.deleted) {
            this.callback.invoke();
        } else {
            // On failure the callback never runs, so the caller's state stays as it was and only
            // the message appears.
            g_2.s(this.activity, this.activity.getString(R.string.home_delete_failed));
        }
    }
}
