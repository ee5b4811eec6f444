/*
 * Holds a photo's path and byte size, both changeable; a new item starts selected.
 */
package images;

// A photo shown by the photo cleaner or found in a group of similar files.
public class PhotoItem {
    public String path;
    public long size;
    public boolean selected = true;

    public PhotoItem(String path, long size) {
        this.path = path;
        this.size = size;
    }
}
