/*
 * Keeps launch facts and a few saved strings in one private preferences file. Its single instance
 * is built when the class is first used, and that construction is what records a launch. The
 * first-launch time is written only once, while the count grows each time a process loads the
 * class. Companion, instance, getInstance and getStore all give that same object, and preferences
 * and prefs are the same SharedPreferences.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.app.manager.simple.App;

// The app's own key-value store: first launch time, launch count and saved values.
public final class ShownTimeStore {

    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_IP = "ip";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_RECORD = "record";

    /**
     * Built during class initialisation, so App.getInstance() must already return a context when
     * any member here is first touched.
     */
    public static final ShownTimeStore Companion = new ShownTimeStore(App.getInstance());
    public static final ShownTimeStore instance = Companion;

    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    private ShownTimeStore(Context context) {
        this.preferences = context.getSharedPreferences("shown_time_store", Context.MODE_PRIVATE);
        this.prefs = this.preferences;
        SharedPreferences.Editor editor = this.preferences.edit();
        // Both changes go through one editor and are applied together below; apply updates memory
        // at once and writes to disk later.
        if (!this.preferences.contains(KEY_FIRST_LAUNCH)) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        // One increment per process, so the third process to load this class stores 3.
        editor.putInt(KEY_LAUNCHES, this.preferences.getInt(KEY_LAUNCHES, 0) + 1).apply();
    }

    public static ShownTimeStore getInstance() {
        return instance;
    }

    public static ShownTimeStore getStore() {
        return instance;
    }

    // How many times the app has been started.
    public int count() {
        return this.preferences.getInt(KEY_LAUNCHES, 0);
    }

    public int getShownTimes() {
        return count();
    }

    public long getFirstInstallTime() {
        return this.preferences.getLong(KEY_FIRST_LAUNCH, 0L);
    }

    public long getTimestamp() {
        return getFirstInstallTime();
    }

    public void saveIpAddress(String ip) {
        this.preferences.edit().putString(KEY_IP, ip).apply();
    }

    public void saveCountryCode(String code) {
        this.preferences.edit().putString(KEY_COUNTRY, code).apply();
    }

    public void record(String value) {
        this.preferences.edit().putString(KEY_RECORD, value).apply();
    }
}
