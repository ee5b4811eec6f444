/*
 * Adds up byte lengths recursively, so a directory's total is the sum of every regular file
 * beneath it.
 */
package files;

import java.io.File;

public final class FileSizeUtil {
    // Size of a file, or of everything below a directory.
    public static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        // listFiles is null for an unreadable directory, which then adds 0.
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
