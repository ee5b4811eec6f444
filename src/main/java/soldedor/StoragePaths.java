/*
 * Returns the paths from ExternalStorageLister, or a list holding only the primary external
 * storage path when that result is null or empty.
 */
package soldedor;

import android.os.Environment;

import java.util.ArrayList;

import v4.ExternalStorageLister;

public class StoragePaths {
  public static ArrayList<String> listStoragePaths() {
    ArrayList<String> storages = new ExternalStorageLister().getStoragePaths();
    if (storages == null || storages.isEmpty()) {
      storages = new ArrayList<>();
      storages.add(Environment.getExternalStorageDirectory().getPath());
    }
    return storages;
  }
}
