/*
 * Collects the root paths of mounted storage volumes for the application context. From API 30 on
 * it asks StorageManager for each volume's directory. On older releases it derives each root from
 * the app-specific external files directories, which sit inside their volumes.
 */
package v4;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.tools.app.manager.simple.App;

import java.io.File;
import java.util.ArrayList;

// The root paths of the mounted storage volumes.
public final class ExternalStorageLister {

    public ArrayList<String> getStoragePaths() {
        ArrayList<String> paths = new ArrayList<>();
        Context context = App.getInstance();
        if (Build.VERSION.SDK_INT >= 30) {
            StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            for (StorageVolume volume : manager.getStorageVolumes()) {
                File dir = volume.getDirectory();
                // Volumes with no directory, or whose state is not mounted, are left out.
                if (dir != null && Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                    paths.add(dir.getPath());
                }
            }
            return paths;
        }
        // Before API 30: each app-specific external dir lies under its volume's root.
        for (File dir : context.getExternalFilesDirs(null)) {
            // getExternalFilesDirs can hold null for a volume that is unavailable, so null entries
            // are skipped.
            if (dir != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                String path = dir.getPath();
                int cut = path.indexOf("/Android/");
                // For example, /storage/emulated/0/Android/data/pkg/files becomes
                // /storage/emulated/0. When "/Android/" is absent or starts the path, the whole
                // path is kept.
                paths.add(cut > 0 ? path.substring(0, cut) : path);
            }
        }
        return paths;
    }
}
