/*
 * Runnable that hashes a file and posts the hex result into a row of the properties dialog. fill
 * is static, so other algorithms and rows can reuse it. The hashing runs on the calling thread;
 * only the final setText runs on the UI thread.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.manager.booster.smart.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

// Computes a file's MD5 and shows it in the properties dialog's row.
public final class Md5Receiver implements Runnable {
    public final File file;
    public final Activity activity;
    public final View view;

    public Md5Receiver(File file, Activity activity, View view) {
        this.file = file;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        fill(this.file, this.activity, this.view, "MD5", R.id.properties_md5);
    }

    // Digests the file in lower-case hex and puts the text into the row with the given id.
    public static void fill(File file, Activity activity, View view, String algorithm, int rowId) {
        String text;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            // Reads 8 KB at a time, so a large file is never loaded whole into memory.
            byte[] buffer = new byte[8192];
            int read;
            // read gives -1 at the end of the file; the > 0 test also stops on a zero-byte read.
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps leading zeros, e.g. byte 10 prints as 0a, so MD5 always gives 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            text = hex.toString();
        } catch (Exception e) {
            // On any failure, such as a missing file or an unknown algorithm, the row shows the
            // exception's simple class name instead of a hash.
            text = e.getClass().getSimpleName();
        }
        // Copied into an effectively final local so that the lambda can capture it.
        String result = text;
        // Finds the row by id, then its property_value child, and sets the text there.
        activity.runOnUiThread(() -> ((TextView) view.findViewById(rowId).findViewById(R.id.property_value)).setText(result));
    }
}
