/*
 * Formats a byte count in steps of 1024, from B up to TB, and gives the current Unix time in whole
 * seconds.
 */
package d0;

import java.util.Locale;

public final class FileSizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    // A size as a number and its unit, separated by one space, e.g. "1.5 MB".
    public static String format(long size) {
        double value = size;
        int unit = 0;
        // Divides until the value is below 1024 or the unit reaches TB. For example, 1,572,864 →
        // 1536 → 1.5, giving "1.5 MB". Anything larger stays in TB, and negative sizes stay in B.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Bytes are shown with no decimals (512 gives "512 B"); larger units get one decimal.
        return String.format(Locale.US, unit == 0 ? "%.0f %s" : "%.1f %s", value, UNITS[unit]);
    }

    // The current time in seconds.
    public static long currentTime() {
        // Integer division drops the milliseconds.
        return System.currentTimeMillis() / 1000;
    }
}
