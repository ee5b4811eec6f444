/*
 * Handles ad callbacks for a LandingActivity and sends the user on to the report screen through
 * LandingActivity.launchReport. onEvent shows a pending ad when it can and falls back to the
 * report. logEvent goes straight to the report. onStop either finishes the activity or opens the
 * report. The activity's destroyed flag decides every navigation, and an ad that arrives after
 * destruction goes to AdvManager's cache.
 */
package listener;

import ads.AdvManager;
import ads.AdCallback;
import analytics.AnalyticsLogger;
import app.codec.XorDecoder;
import logging.Log2;
import com.tools.app.manager.simple.App;
import com.tools.app.manager.simple.ui.clean.LandingActivity;
import adunit.AdItem;
import adunit.AdPending;

public final class BoostActivityCallback extends AdCallback {

    public final LandingActivity activity;

    public BoostActivityCallback(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log2.logStart(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStop() {
        App app = App.getInstance();
        String simpleName = activity.getClass().getSimpleName();
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // When the app reports a different activity as current, this screen is closed instead of
        // starting the report over it.
        if (!app.isCurrentActivity(simpleName)) {
            activity.finish();
            return;
        }
        // the decoded values are not used
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        App.getInstance();
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});

        // The report opens only while the app is in the foreground; otherwise nothing is launched
        // and only the end is logged.
        if (App.getInstance().isInForeground()) {
            LandingActivity.launchReport(activity);
        }
        Log2.logEnd(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void logEvent(String reason) {
        if (activity.destroyed) {
            return;
        }
        LandingActivity companion = LandingActivity.companion;
        LandingActivity.launchReport(activity);
    }

    @Override
    public void onEvent(AdItem event) {
        // Rather than being thrown away, an ad that arrives after the activity is destroyed is
        // stored in AdvManager's cache.
        if (activity.destroyed) {
            AdvManager companion = AdvManager.companion;
            AdvManager.getInstance().cacheAd(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), event);
            return;
        }

        // An event that is not an AdPending, or a pending ad whose show call returns false, falls
        // back to the report, so the flow still moves on without an ad.
        if (!(event instanceof AdPending)) {
            LandingActivity companion = LandingActivity.companion;
            LandingActivity.launchReport(activity);
            return;
        }
        if (!((AdPending) event).show(activity)) {
            LandingActivity companion = LandingActivity.companion;
            LandingActivity.launchReport(activity);
        }
    }

    @Override
    public void onPause() {
        AnalyticsLogger companion = AnalyticsLogger.companion;
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                null, null, false, 14);
    }
}
