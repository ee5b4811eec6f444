/*
 * Gathers the photos of one duplicate set; a new group starts selected.
 */
package grouping;

import images.PhotoItem;

import java.util.ArrayList;

// Files found to be the same, shown together.
public final class FileGroup {
    public final ArrayList<PhotoItem> entries = new ArrayList<>();
    public boolean selected = true;
}
