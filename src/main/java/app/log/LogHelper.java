/*
 * Builds log tags with a fixed prefix and formats messages only when Log.isLoggable reports that
 * the tag is enabled at the requested level.
 */
package app.log;

import android.os.Build;
import android.util.Log;

import common.Concat;

/**
 * Log Helper
 */

public final class LogHelper {

    public static String tagFor(String tag) {
        // Before API 24, Android rejected tags longer than 23 characters, so the prefixed tag is
        // cut to 23. For example, the 9-character prefix plus a 20-character tag gives 29
        // characters, trimmed to 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            String t = Concat.join("TRuntime.", tag);
            return t.length() > 23 ? t.substring(0, 23) : t;
        }
        return Concat.join("TRuntime.", tag);
    }

    public static void logDebug(String tag, String format, Object a1) {
        // String.format runs only when DEBUG is enabled for the tag, so a disabled level costs
        // just the check.
        if (Log.isLoggable(tagFor(tag), Log.DEBUG)) {
            String.format(format, a1);
        }
    }

    public static void logDebugArgs(String tag, String format, Object... args) {
        if (Log.isLoggable(tagFor(tag), Log.DEBUG)) {
            String.format(format, args);
        }
    }

    public static void logInfo(String tag, String format, Object a1) {
        if (Log.isLoggable(tagFor(tag), Log.INFO)) {
            String.format(format, a1);
        }
    }

    public static void logErrorThrowable(String tag, String str, Throwable thr) {
        Log.isLoggable(tagFor(tag), Log.ERROR);
    }

}
