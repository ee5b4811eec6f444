/*
 * Base listener for ad events. It notes when it was created and can report the time since then as
 * an analytics event. Its lifecycle hooks are empty, so subclasses override only the ones they
 * need.
 */
package ads;

import android.os.Bundle;

import analytics.AnalyticsLogger;
import checks.Checks;
import app.codec.XorDecoder;
import adunit.AdItem;
import d0.FileSizeFormatter;

public class AdCallback {
    /**
     * Set when the callback is built, so reportDuration measures from construction and not from
     * when the ad was shown.
     */
    public long startTime = FileSizeFormatter.currentTime();
    public boolean running;

    public void onEvent(AdItem item) {
        throw null;
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    // Reports the time elapsed since startTime; isStop selects the value of the first entry
    public final void reportDuration(boolean isStop) {
        // Nothing resets startTime, so each later call reports a longer duration than the one
        // before.
        long duration = FileSizeFormatter.currentTime() - this.startTime;
        Bundle durationEvent = new Bundle();
        // The key is the same in both cases; only the stored value depends on isStop.
        durationEvent.putString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                isStop ? XorDecoder.xorDecode(new byte[]{}, new byte[]{})
                : XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        durationEvent.putLong(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), duration);
        AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
        // The bundle holds the label chosen above and the elapsed duration, and is sent as one
        // event through the shared logger.
        AnalyticsLogger.logEvent$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                durationEvent, false, 4);
    }

    public void logEvent(String event) {
        Checks.check(event, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }
}
