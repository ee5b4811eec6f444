/*
 * Lists a directory in two steps. open gives a Dir handle, or null when the path is not a
 * directory. readEntries on that handle gives an EntryList to index with count and name.
 */
package fs;

import java.io.File;

// Reads a directory's entry names (java.io.File.list()).
public final class DirReader {
    public interface Handle {
    }

    public interface Entries {
    }

    // null when path is not a readable directory
    public static Handle open(String path, Object options) {
        File dir = new File(path);
        return dir.isDirectory() ? new Dir(dir) : null;
    }

    public static final class Dir implements Handle {
        public final File dir;

        public Dir(File dir) {
            this.dir = dir;
        }

        public Entries readEntries() {
            String[] names = dir.list();
            // File.list returns null on an I/O error, passed on here as null; entry order is
            // whatever the file system gives.
            return names == null ? null : new EntryList(names);
        }

        public void close() {
        }
    }

    public static final class EntryList implements Entries {
        public final String[] names;

        public EntryList(String[] names) {
            this.names = names;
        }

        public int count() {
            return names.length;
        }

        /**
         * index must lie in 0 to count() - 1, or an ArrayIndexOutOfBoundsException is thrown.
         */
        public String name(int index) {
            return names[index];
        }

        public void close() {
        }
    }
}
