/*
 * Runnable that calls refresh on the FileActions it was given, so a reload can be posted to a
 * handler or an executor.
 */
package androidx.activity;

import app.fileops.FileActions;

// The app's own runnable, which R8 moved into this package: reloads the file list.
public final class f_2 implements Runnable {
    public final FileActions actions;

    public f_2(FileActions actions) {
        this.actions = actions;
    }

    @Override
    public void run() {
        this.actions.refresh();
    }
}
