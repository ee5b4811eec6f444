// Stand-in for the Google Mobile Ads SDK's log helper (obfuscated b9.mq): writes to android.util.Log.
package b9;

import android.util.Log;

public final class mq {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void c(String message) {
        Log.e("Ads", message);
    }

    public static void e(String message) {
        Log.w("Ads", message);
    }

    public static void f(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void g(int level) {
        Log.println(level, "Ads", "remote call failed");
    }
}
