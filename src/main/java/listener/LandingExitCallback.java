package listener;

import androidx.biometric.u_2;

import ads.AdCallback;
import ads.AdvManager;
import adunit.AdItem;
import adunit.AdPending;
import analytics.AnalyticsLogger;
import app.codec.XorDecoder;
import com.tools.app.manager.simple.ui.clean.LandingActivity;
import log.Log2;

public final class LandingExitCallback extends AdCallback {
    public final LandingActivity activity;

    public LandingExitCallback(LandingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log2.shown(XorDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdDismiss() {
        h0.a_2.e(u_2.e(this.activity), null, 0, new ExitDelayCoroutine(this.activity, null), 3, null);
        Log2.dismissed(XorDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdFailed(String event) {
        LandingActivity landingActivity = this.activity;
        if (landingActivity.paused) {
            return;
        }
        LandingActivity.launchReport(landingActivity);
    }

    @Override
    public void processEvent(AdItem item) {
        LandingActivity activity = this.activity;
        if (activity.paused) {
            // Keep the ad for later while the screen is not in front
            AdvManager.getInstance()
                    .cacheAd(XorDecoder.decode(new byte[]{}, new byte[]{}), item);
            return;
        }
        if (!(item instanceof AdPending)) {
            LandingActivity.launchReport(activity);
        } else if (!((AdPending) item).show(activity)) {
            LandingActivity.launchReport(this.activity);
        }
    }

    @Override
    public void onPause() {
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                XorDecoder.decode(new byte[]{}, new byte[]{}), null,
                null, false, 14);
    }
}
