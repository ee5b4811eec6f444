/*
 * Stateless static helpers that take a Context; nothing is kept between calls.
 */
package e;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

// The app's own helpers: a short toast and the SD card root.
public final class g_2 {

    // Shows a short toast.
    public static void s(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // The root of the removable SD card, or "" when there is none.
    public static String g(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        // Entry 0 is the primary shared storage, so the search starts at 1. Null entries, volumes
        // not available now, are skipped, and the first usable one decides the result.
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null) {
                String path = dirs[i].getAbsolutePath();
                int end = path.indexOf("/Android/data/");
                // Drops the app-specific tail: /storage/sdcard1/Android/data/pkg/files gives
                // /storage/sdcard1, and without the marker the whole path is returned.
                return end > 0 ? path.substring(0, end) : path;
            }
        }
        return "";
    }
}
