/*
 * Feeds the banner slot on the report screen in the same way LandingBannerCallback does for the
 * landing screen. A delivered AdLoaded destroys and replaces the activity's stored loaded ad and
 * is bound into the navigation include. Ads arriving while paused go to the AdvManager cache.
 * logEvent shows the empty placeholder and hides the loading view but leaves the ad view's
 * visibility unchanged, and onStop both logs and sends an analytics event.
 */
package listener;

import ads.AdCallback;
import ads.AdvManager;
import adunit.AdItem;
import adunit.AdLoaded;
import analytics.AnalyticsLogger;
import app.codec.XorDecoder;
import binder.AdBinder;
import databinding.IncludeNavBinding;
import com.tools.app.manager.simple.ui.clean.ReportCleanActivity;
import logging.Log2;

public final class ReportCleanCallback extends AdCallback {
    public final ReportCleanActivity activity;

    public ReportCleanCallback(ReportCleanActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log2.shown(XorDecoder.xorDecode(new byte[]{},
                new byte[]{}));
    }

    @Override
    public void onStop() {
        Log2.dismissed(XorDecoder.xorDecode(new byte[]{},
                new byte[]{}));
        // This callback sends its analytics event on stop, whereas the landing callbacks send
        // theirs from onPause.
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null,
                null, false, 14);
    }

    @Override
    public void logEvent(String event) {
        // 0 is VISIBLE and 8 is GONE; unlike the landing banner, adView is not hidden here.
        ReportCleanActivity.binding(this.activity).includeNav.emptyView.setVisibility(0);
        ReportCleanActivity.binding(this.activity).includeNav.loadingView.root.setVisibility(8);
    }

    @Override
    public void onEvent(AdItem item) {
        ReportCleanActivity reportCleanActivity = this.activity;
        if (reportCleanActivity.paused) {
            // Keep the ad for later while the screen is not in front
            AdvManager.getInstance()
                    .cacheAd(XorDecoder.xorDecode(new byte[]{},
                    new byte[]{}), item);
            return;
        }
        if (!(item instanceof AdLoaded)) {
            return;
        }
        AdItem adItem = reportCleanActivity.loadedAd;
        // Destroying first releases the previous ad before the field is pointed at the new one.
        if (adItem != null) {
            adItem.destroy();
        }
        ReportCleanActivity reportCleanActivity2 = this.activity;
        AdLoaded adLoaded = (AdLoaded) item;
        reportCleanActivity2.loadedAd = adLoaded;
        // Hide the empty placeholder before binding so it does not cover the ad.
        ReportCleanActivity.binding(reportCleanActivity2).includeNav.emptyView.setVisibility(8);
        IncludeNavBinding includeNavBinding = ReportCleanActivity.binding(this.activity).includeNav;
        AdBinder.bind(adLoaded, includeNavBinding);
    }
}
