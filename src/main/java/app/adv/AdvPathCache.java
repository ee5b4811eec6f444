/*
 * Holds the one shared state that resolvePath uses: soft-referenced maps from hashed keys to
 * relative paths, the set of directories already scanned, and the storage roots to scan. The roots
 * come from StoragePaths or, when that list is null or empty, from the external storage directory
 * if it is mounted; otherwise directories stays null and no key resolves.
 */
package app.adv;

import android.os.Environment;

import soldedor.StoragePaths;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Caches hashed names resolved under the storage directories.
 */
public final class AdvPathCache {

  public static AdvPathCache INSTANCE = new AdvPathCache();

  // hashed name key to relative path
  public SoftReference<HashMap<String, String>> mapCache = null;
  /**
   * Directories already listed, as paths relative to each root.
   */
  public SoftReference<HashSet<String>> setCache = null;

  public ArrayList<String> directories = null;

  public AdvPathCache() {
    mapCache = new SoftReference<>(new HashMap<String, String>());
    setCache = new SoftReference<>(new HashSet<String>());
    directories =
        StoragePaths.listStoragePaths();
    if (directories == null || directories.isEmpty()) {
      String state = Environment.getExternalStorageState();
      if (!state.equals(Environment.MEDIA_MOUNTED)) {
        return;
      } else {
        this.directories = new ArrayList<String>();
        directories.add(Environment.getExternalStorageDirectory().getPath());
      }
    }
  }


}
