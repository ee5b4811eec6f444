/*
 * Scans one directory level per call: scanDir records sizes and counts into the caller's totals
 * and returns the sub-directories. DirStack keeps those batches for later passes, since nothing
 * here recurses.
 */
package fileutil;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {
    // Adds the sizes of the regular files in dir to totals[0] and the dir and its entries to
    // totals[1]; the sub-directories go to subdirsOut.
    public static void scanDir(File dir, int mode, Object filter, long[] totals, ArrayList<String> subdirsOut, Object listener) {
        File[] children = dir.listFiles();
        // totals needs at least two slots, and the directory itself counts once even when it
        // cannot be listed. Example: files of 10 and 20 bytes plus one sub-directory add 30 to
        // totals[0], 4 to totals[1] and one path to subdirsOut.
        totals[1] += 1;
        if (children == null) {
            return;
        }
        for (File child : children) {
            totals[1] += 1;
            if (child.isDirectory()) {
                subdirsOut.add(child.getPath());
            } else {
                totals[0] += child.length();
            }
        }
    }

    // Batches of directories still to scan; the newest batch is at the head.
    public static final class DirStack {
        public final ArrayDeque<List<String>> pending = new ArrayDeque<>();

        public DirStack(byte unused) {
        }

        public void push(List<String> dirs) {
            if (!dirs.isEmpty()) {
                // The list is copied, so later changes by the caller do not reach the stack. Empty
                // lists are dropped, so every pending batch holds a path and isEmpty means no work
                // is left.
                this.pending.addFirst(new ArrayList<>(dirs));
            }
        }

        public boolean isEmpty() {
            return this.pending.isEmpty();
        }
    }
}
