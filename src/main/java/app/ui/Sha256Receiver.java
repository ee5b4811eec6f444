/*
 * Runnable that, when run, hands its file, activity and view to Md5Receiver.fill with the SHA-256
 * algorithm name and the SHA-256 row id. That shared method does both the hashing and the display.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.manager.booster.smart.R;

import java.io.File;

// Computes a file's SHA-256 and shows it in the properties dialog's row.
public final class Sha256Receiver implements Runnable {
    public final File file;
    public final Activity activity;
    public final View view;

    public Sha256Receiver(File file, Activity activity, View view) {
        this.file = file;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        Md5Receiver.fill(this.file, this.activity, this.view, "SHA-256", R.id.properties_sha256);
    }
}
