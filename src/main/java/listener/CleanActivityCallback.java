/*
 * Handles ad callbacks for a CleanActivity and moves it on to the report through
 * CleanActivity.openReportDefault(activity, false, 1). onEvent shows a pending ad when possible.
 * logEvent and a failed or missing ad open the report directly. onStop finishes the activity when
 * it is no longer current, or opens the report while the app is in the foreground. No navigation
 * happens once the activity's destroyed flag is set; a late ad is cached in AdvManager instead.
 */
package listener;

import app.codec.XorDecoder;
import logging.Log2;
import com.tools.app.manager.simple.App;
import com.tools.app.manager.simple.ui.clean.CleanActivity;
import ads.AdvManager;
import ads.AdCallback;
import analytics.AnalyticsLogger;
import adunit.AdItem;
import adunit.AdPending;

public final class CleanActivityCallback extends AdCallback {

    public final CleanActivity activity;

    public CleanActivityCallback(CleanActivity activity) {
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
        // A different current activity means this screen is finished rather than navigated from.
        if (!app.isCurrentActivity(simpleName)) {
            activity.finish();
            return;
        }
        // the decoded values are not used
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        App.getInstance();
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});

        // In the background the report is not opened, so the activity stays until it is next
        // handled.
        if (App.getInstance().isInForeground()) {
            CleanActivity.openReportDefault(activity, false, 1);
        }
        Log2.logEnd(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void logEvent(String reason) {
        if (activity.destroyed) {
            return;
        }
        CleanActivity.openReportDefault(activity, false, 1);
    }

    @Override
    public void onEvent(AdItem event) {
        // The destroyed check comes first, so a late ad is cached instead of being shown on a dead
        // activity.
        if (activity.destroyed) {
            AdvManager companion = AdvManager.companion;
            AdvManager.getInstance().cacheAd(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), event);
            return;
        }

        if (!(event instanceof AdPending)) {
            CleanActivity.openReportDefault(activity, false, 1);
            return;
        }
        // show returning false counts the same as having no ad: the report opens at once.
        if (!((AdPending) event).show(activity)) {
            CleanActivity.openReportDefault(activity, false, 1);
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
