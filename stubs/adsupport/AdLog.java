// Stand-in for the Google Mobile Ads SDK's log-level check (obfuscated name): logs that the ad size is not set.
package adsupport;

import android.util.Log;

public final class AdLog {
    public static void logAtLevel(int level) {
        Log.println(level, "Ads", "Unable to retrieve ad size.");
    }
}
