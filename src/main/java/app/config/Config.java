/*
 * Immutable display settings plus static helpers for the time pattern and the internal storage
 * root.
 */
package app.config;

import android.content.Context;
import android.os.Environment;
import android.text.format.DateFormat;

// The file manager's display settings and its storage root.
public final class Config {
    public final String dateFormat;

    public Config(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public static Config from(Context context) {
        // The context is ignored: every Config made here has the same fixed day.month.year
        // pattern.
        return new Config("dd.MM.yyyy");
    }

    // The date pattern of the file list.
    public String datePattern() {
        return this.dateFormat;
    }

    public static String timeFormatFor(Context context) {
        // Follows the user's 12/24-hour setting: 24-hour mode gives e.g. 14:05, otherwise 02:05
        // PM.
        return DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
    }

    // The internal storage root, without a trailing slash.
    public static String storageRoots(Context context) {
        // Primary external storage only; PathUtils.basePath checks for an SD-card root before
        // falling back to this one.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
