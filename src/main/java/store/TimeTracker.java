/*
 * Records, per scene and in its own preferences file, the last show time under scene + "_time" and
 * a running count under scene + "_count". getInstance builds one shared tracker lazily and is
 * synchronized, so concurrent first calls still get a single object.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.app.manager.simple.App;

// When each alert scene was last shown and how many times it was shown.
public final class TimeTracker {
    public static final TimeTracker Companion = null;
    private static TimeTracker instance;
    public final SharedPreferences prefs;

    public TimeTracker(Context context) {
        this.prefs = context.getSharedPreferences("notify_times", Context.MODE_PRIVATE);
    }

    public static synchronized TimeTracker getInstance() {
        if (instance == null) {
            instance = new TimeTracker(App.getInstance());
        }
        return instance;
    }

    public final void markShown(String scene) {
        prefs.edit().putLong(scene + "_time", System.currentTimeMillis()).apply();
    }

    public final void markNotified(String scene) {
        // Two calls for "boost" leave boost_count at 2; markShown never changes the count.
        prefs.edit().putInt(scene + "_count", prefs.getInt(scene + "_count", 0) + 1).apply();
    }
}
