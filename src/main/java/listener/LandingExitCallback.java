/*
 * Handles a full-screen exit ad on the landing screen so that the flow can still move on to the
 * report screen. An AdPending item is shown, and the report is launched directly when it cannot be
 * shown, when a non-AdPending item arrives, or when logEvent is called. While the activity is
 * paused, items are cached and logEvent does nothing. After the ad stops, ExitDelayCoroutine
 * chooses between the report and finishing.
 */
package listener;

import androidx.lifecycle.LifecycleOwnerKt;

import ads.AdCallback;
import ads.AdvManager;
import adunit.AdItem;
import adunit.AdPending;
import analytics.AnalyticsLogger;
import app.codec.XorDecoder;
import com.tools.app.manager.simple.ui.clean.LandingActivity;
import logging.Log2;

public final class LandingExitCallback extends AdCallback {
    public final LandingActivity activity;

    public LandingExitCallback(LandingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log2.shown(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onStop() {
        // Launched in the activity's lifecycle scope, so the delayed check is tied to the
        // activity's lifecycle; launch passes its own completion through create, so the null
        // continuation here is never resumed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExitDelayCoroutine(this.activity, null));
        Log2.dismissed(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void logEvent(String event) {
        LandingActivity landingActivity = this.activity;
        // A paused activity does not navigate, and the event is dropped.
        if (landingActivity.paused) {
            return;
        }
        LandingActivity.launchReport(landingActivity);
    }

    @Override
    public void onEvent(AdItem item) {
        LandingActivity activity = this.activity;
        if (activity.paused) {
            // Keep the ad for later while the screen is not in front
            AdvManager.getInstance()
                    .cacheAd(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), item);
            return;
        }
        // show returning false means the ad was not displayed, so the report opens at once instead
        // of waiting for onStop.
        if (!(item instanceof AdPending)) {
            LandingActivity.launchReport(activity);
        } else if (!((AdPending) item).show(activity)) {
            LandingActivity.launchReport(this.activity);
        }
    }

    @Override
    public void onPause() {
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null,
                null, false, 14);
    }
}
