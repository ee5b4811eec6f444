/*
 * Holds a named group of video items with a byte total. Equality, hashing and text form all use
 * name, total and items. The constructor takes a bit mask whose bits replace omitted arguments
 * with defaults.
 */
package app.photo;

import java.util.ArrayList;

import app.codec.XorDecoder;
import checks.Checks;
import video.VideoItem;

public final class PhotoAlbum {
    public String name;
    public long totalBytes;
    public final ArrayList<VideoItem> items;

    public PhotoAlbum(String name, long totalBytes, ArrayList items, int $default) {
        // bits of $default select the default values
        if (($default & 2) != 0) { totalBytes = 0L; }
        // A mask of 6 gives a total of 0 and a fresh empty list, so only the name is kept; bit 1
        // is not read here.
        ArrayList<VideoItem> list;
        if (($default & 4) != 0) { list = new ArrayList<>(); } else { list = items; }
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Checks.checkNotNull(list, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        this.name = name; this.totalBytes = totalBytes; this.items = list;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true; if (!(o instanceof PhotoAlbum)) return false; PhotoAlbum that = (PhotoAlbum) o;
        if (!Checks.areEqual(this.name, that.name)) return false; if (this.totalBytes != that.totalBytes) return false; if (!Checks.areEqual(this.items, that.items)) return false; return true;
    }
    /**
     * Folds the 64-bit total into 32 bits by XOR of its high and low halves and mixes it with
     * factor 31; a null name throws here.
     */
    @Override public int hashCode() { int h = name.hashCode() * 31; long t = totalBytes; h = h + (int)(t ^ t >>> 0x20); return h * 31 + items.hashCode(); }
    @Override public String toString() { return XorDecoder.xorDecode(new byte[]{}, new byte[]{}) + name + XorDecoder.xorDecode(new byte[]{}, new byte[]{}) + totalBytes + XorDecoder.xorDecode(new byte[]{}, new byte[]{}) + items + ")"; }
}
