/*
 * Carries one path string, fixed when the entry is made.
 */
package entries;

// A directory found by FileWalker.
public final class FileEntry {
    public final String path;

    public FileEntry(String path) {
        this.path = path;
    }
}
