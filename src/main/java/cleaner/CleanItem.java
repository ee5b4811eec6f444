/*
 * Mutable row model of the clean list. It holds the junk category, its file list and a total size
 * the caller fills in, plus selected and pending flags that both start true.
 */
package cleaner;

import app.model.CleanType;

import java.io.File;
import java.util.ArrayList;

// One row of the clean list: a junk category with the files found for it.
public final class CleanItem {
    public final CleanType info;
    public final ArrayList<File> files;
    public long size;
    public boolean selected = true;
    public boolean pending = true;
    public Integer iconRes;

    // Bit 2 of mask selects the default value (a new list) for files.
    public CleanItem(CleanType info, ArrayList<File> files, int iconRes, int mask) {
        // With bit 2 set, the files argument is ignored; for example, mask 2 with null files still
        // gives an empty list. No other bit has any effect.
        if ((mask & 2) != 0) {
            files = new ArrayList<>();
        }
        this.info = info;
        this.files = files;
        this.iconRes = Integer.valueOf(iconRes);
    }
}
