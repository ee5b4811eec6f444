/*
 * Runnable that carries one scan event to a CleanCallback. The constructor used sets kind, and run
 * uses kind to cast first and second back to their types. Posting it lets the scanning thread hand
 * events over to another thread.
 */
package androidx.emoji2.text;

import app.callback.CleanCallback;
import app.model.CleanType;

import java.io.File;

// App lambdas R8 moved here: hand a scan event on to the callback on the main thread.
public final class f_2 implements Runnable {
    /**
     * 0 means a path event (two strings) and 1 a found file with its junk type; run relies on this
     * tag for its casts.
     */
    public final int kind;
    public final CleanCallback callback;
    public final Object first;
    public final Object second;

    public f_2(CleanCallback callback, String path, String name) {
        this.kind = 0;
        this.callback = callback;
        this.first = path;
        this.second = name;
    }

    public f_2(CleanCallback callback, File file, CleanType type) {
        this.kind = 1;
        this.callback = callback;
        this.first = file;
        this.second = type;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.callback.onScanPath((String) this.first, (String) this.second);
        } else {
            this.callback.onFileFound((File) this.first, (CleanType) this.second);
        }
    }
}
