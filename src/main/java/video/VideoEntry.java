/*
 * Base for media entries, holding a selection flag that starts out true.
 */
package video;

// A media entry that can be selected for cleaning.
public class VideoEntry {
    public boolean selected = true;
}
