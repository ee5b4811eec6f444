/*
 * Follows the same show-or-fall-through flow as LandingExitCallback for an ad created with a fixed
 * type value. Unlike that callback, onStop acts right away with no delay. It finishes the activity
 * when another activity is current. Otherwise it launches the report only while the app is in the
 * foreground, leaving the activity open in the background. Items arriving while paused go to the
 * AdvManager cache.
 */
package listener;

import ads.AdCallback;
import ads.AdvManager;
import adunit.AdItem;
import adunit.AdPending;
import analytics.AnalyticsLogger;
import app.codec.XorDecoder;
import com.tools.app.manager.simple.App;
import com.tools.app.manager.simple.ui.clean.LandingActivity;
import logging.Log2;

public final class RamCleanCallback extends AdCallback {
    public final LandingActivity activity;
    /**
     * Fixed at construction; the methods read it, but only the activity is passed to launchReport.
     */
    public final int type;

    public RamCleanCallback(LandingActivity activity, int type) {
        super();
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onStart() {
        Log2.shown(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStop() {
        App app = App.getInstance();
        String simpleName = this.activity.getClass().getSimpleName();
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // Another screen is in front, so this one is closed instead of navigating from it; the
        // dismissal log at the end is skipped on this path.
        if (!app.isCurrentActivity(simpleName)) {
            this.activity.finish();
            return;
        }
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        App.getInstance();
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // In the background no navigation happens and the activity stays open.
        if (App.getInstance().isInForeground()) {
            LandingActivity.launchReport(this.activity);
        }
        Log2.dismissed(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void logEvent(String event) {
        LandingActivity ramCleanActivity = this.activity;
        // A paused activity does not navigate, and the event is dropped.
        if (ramCleanActivity.paused) {
            return;
        }
        int type = this.type;
        LandingActivity.launchReport(ramCleanActivity);
    }

    @Override
    public void onEvent(AdItem item) {
        LandingActivity ramCleanActivity = this.activity;
        if (ramCleanActivity.paused) {
            // Keep the ad for later while the screen is not in front
            AdvManager.getInstance()
                    .cacheAd(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), item);
            return;
        }
        // A non-pending item and a failed show both fall back to the report screen, so a missing
        // or unshowable ad still leads on.
        if (!(item instanceof AdPending)) {
            int type = this.type;
            LandingActivity.launchReport(ramCleanActivity);
        } else if (!((AdPending) item).show(ramCleanActivity)) {
            LandingActivity ramCleanActivity2 = this.activity;
            int type = this.type;
            LandingActivity.launchReport(ramCleanActivity2);
        }
    }

    @Override
    public void onPause() {
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null,
                null, false, 14);
    }
}
