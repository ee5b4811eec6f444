/*
 * Immutable entry for one list row, with equality by value over path, name, type, child count,
 * size and time.
 */
package app.model;

import java.util.Objects;

// One file or folder in the file manager list.
public final class FileItem {
    public final String path;
    public final String name;
    public final boolean isDirectory;
    public final int childCount;
    public final int fileCount;
    public final long size;
    public final long lastModified;
    public final String dateLabel;

    public FileItem(String path, String name, boolean isDirectory, int childCount, long size, long lastModified) {
        this.path = path;
        this.name = name;
        this.isDirectory = isDirectory;
        this.childCount = childCount;
        // As built here, fileCount always equals childCount.
        this.fileCount = childCount;
        this.size = size;
        this.lastModified = lastModified;
        // Always empty from this constructor.
        this.dateLabel = "";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileItem)) {
            return false;
        }
        FileItem item = (FileItem) other;
        // fileCount and dateLabel are left out. fileCount mirrors childCount and dateLabel is
        // always empty here, so equal items still agree on both.
        return this.path.equals(item.path) && this.name.equals(item.name) && this.isDirectory == item.isDirectory && this.childCount == item.childCount && this.size == item.size && this.lastModified == item.lastModified;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal items always get equal hash
        // codes.
        return Objects.hash(this.path, this.name, this.isDirectory, this.childCount, this.size, this.lastModified);
    }
}
