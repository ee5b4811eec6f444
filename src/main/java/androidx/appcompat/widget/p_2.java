/*
 * Static helpers for screens: formatting a timestamp, checking whether notifications are allowed,
 * and checking whether an activity is still usable. None of them keeps state.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;

import androidx.core.app.NotificationManagerCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// The app's own helpers, which R8 moved into this package.
public final class p_2 {

    // A modification time as "<date> <time>" in the given patterns, or in the device's formats when empty.
    public static String b(long time, Context context, String datePattern, String timePattern) {
        Date date = new Date(time);
        // A null or empty pattern falls back to the user's system date format. Otherwise the
        // pattern is applied in the default locale; "dd.MM.yyyy", for example, gives day, month
        // and four-digit year joined by dots.
        String day = datePattern == null || datePattern.isEmpty() ? DateFormat.getDateFormat(context).format(date) : new SimpleDateFormat(datePattern, Locale.getDefault()).format(date);
        String hour = timePattern == null || timePattern.isEmpty() ? DateFormat.getTimeFormat(context).format(date) : new SimpleDateFormat(timePattern, Locale.getDefault()).format(date);
        // Date and time are joined by a single space, each formatted on its own.
        return day + " " + hour;
    }

    // Whether the user lets the app post notifications.
    public static boolean f(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    // Whether the screen is still up to open its report.
    public static boolean g(Context context) {
        // A context that is not an activity always counts as up, because it has no finishing
        // state; only a finishing activity gives false.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
