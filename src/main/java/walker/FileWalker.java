/*
 * Lists files and directories to a limited depth by recursion. For each root it handles the direct
 * children, then descends into that root's sub-directories with one level less, appending to the
 * lists the caller supplies.
 */
package walker;

import entries.FileEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class FileWalker {
    // Lists the roots down to depth levels: regular files whose name is not in skipNames go to
    // files, sub-directories to dirs when collectDirs is set.
    public static void walk(ArrayList<String> files, ArrayList<FileEntry> dirs, ArrayList<String> roots,
                            HashMap<String, Integer> skipNames, boolean collectDirs, int depth) {
        if (depth < 1) {
            return;
        }
        for (String root : roots) {
            File[] children = new File(root).listFiles();
            // A root that is missing, unreadable or not a directory gives null here and is
            // skipped.
            if (children == null) {
                continue;
            }
            ArrayList<String> subdirs = new ArrayList<>();
            for (File child : children) {
                if (child.isDirectory()) {
                    if (collectDirs) {
                        dirs.add(new FileEntry(child.getPath()));
                    }
                    subdirs.add(child.getPath());
                } else if (child.isFile() && !skipNames.containsKey(child.getName())) {
                    files.add(child.getPath());
                }
            }
            // At depth 1 the sub-directories are still added to dirs but not opened. For example,
            // with depth 2, /a/b/c.txt is listed, but /a/b/d/e.txt is not.
            walk(files, dirs, subdirs, skipNames, collectDirs, depth - 1);
        }
    }
}
