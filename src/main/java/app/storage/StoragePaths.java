/*
 * Global list of storage roots, seeded once with internal storage when the class loads.
 */
package app.storage;

import android.os.Environment;

import java.util.ArrayList;

// The storage roots the file manager knows.
public final class StoragePaths {
    /**
     * A plain mutable list that any code can add to, with no locking.
     */
    public static final ArrayList<String> PATHS = new ArrayList<>();

    static {
        PATHS.add(Environment.getExternalStorageDirectory().getAbsolutePath());
    }
}
