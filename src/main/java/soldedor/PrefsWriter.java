/*
 * Stores a string with a synchronous commit in the same preferences file that fetchSdkInfo and
 * UploadTask read.
 */
package soldedor;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsWriter {

  public static void putPref(Context c, String key, String value) {
    SharedPreferences.Editor editor = c.getSharedPreferences("trustlook_clean_cache_sdk_shared_pref", 0).edit();
    editor.putString(key, value);
    editor.commit();
  }

}
