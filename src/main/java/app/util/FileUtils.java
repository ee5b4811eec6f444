/*
 * Static helpers on java.io.File paths for the file manager. They cover recursive delete and size,
 * hidden-path and directory checks, removing a deleted path from the MediaStore index, and a test
 * for paths that plain File deletion cannot reach. The recursive helpers walk the tree depth first
 * through listFiles, which gives null for plain files and for folders it cannot read.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

import app.config.Config;
import app.storage.AndroidDataDirs;
import e.g_2;

// File checks and clean-ups of the file manager.
public final class FileUtils {

    // Drops a deleted file from the media index.
    public static void onFileDeleted(Context context, String path) {
        try {
            // Matches rows of the external files collection on their DATA column. Any failure is
            // ignored, so callers never see an error from this step.
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
        } catch (Exception ignored) {
        }
    }

    public static boolean isDirectory(Context context, String path) {
        return new File(path).isDirectory();
    }

    // Deletes a folder with everything in it.
    public static boolean deleteRecursively(File file) {
        // Children are deleted first because File.delete fails on a non-empty folder. Their
        // results are ignored, so the returned value only says whether the top entry was removed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    // Whether the file can only be deleted through the storage access framework: on the SD card, or in
    // Android/data or Android/obb from Android 11 on.
    public static boolean needsFallbackDelete(Context context, String path) {
        String sdCard = g_2.g(context);
        if (!sdCard.isEmpty() && path.startsWith(sdCard)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            for (String dir : AndroidDataDirs.DIRS) {
                // The appended slash lets a path equal to a listed folder match as well as the
                // paths below it, provided the joined root and entry end in a slash.
                if ((path + "/").startsWith(Config.storageRoots(context) + dir)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Whether the path or one of its folders is hidden (its name starts with a dot).
    public static boolean isHiddenPath(Context context, String path) {
        // Any segment counts. For example, /sdcard/.thumbs/a.jpg is hidden through its folder, and
        // '.' or '..' segments also match.
        for (String part : path.split("/")) {
            if (part.startsWith(".")) {
                return true;
            }
        }
        return false;
    }

    // The size of a file, or of everything in a folder.
    public static long sizeOf(File file) {
        // A null list means a plain file or an unreadable folder, and its length is used. An empty
        // folder sums to 0.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
