/*
 * Drives the banner slot in the landing screen's navigation include. A delivered AdLoaded destroys
 * any loaded ad already stored on the activity, takes its place and is bound into the include.
 * logEvent instead shows the empty placeholder and hides both the loading and ad views. Ads that
 * arrive while the activity is paused go to AdvManager's cache rather than the layout, onStart and
 * onStop only log, and onPause reports an analytics event.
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
import com.tools.app.manager.simple.ui.clean.LandingActivity;
import logging.Log2;

public final class LandingBannerCallback extends AdCallback {
    public final LandingActivity activity;

    public LandingBannerCallback(LandingActivity activity) {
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
    }

    @Override
    public void logEvent(String event) {
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the empty view takes the place of
        // both the spinner and the ad.
        LandingActivity.getBinding(this.activity).includeNav.emptyView.setVisibility(0);
        LandingActivity.getBinding(this.activity).includeNav.loadingView.root.setVisibility(8);
        LandingActivity.getBinding(this.activity).includeNav.adView.setVisibility(8);
    }

    @Override
    public void onEvent(AdItem item) {
        LandingActivity activity = this.activity;
        if (activity.paused) {
            // Keep the ad for later while the screen is not in front
            AdvManager.getInstance()
                    .cacheAd(XorDecoder.xorDecode(new byte[]{},
                    new byte[]{}), item);
            return;
        }
        // Only AdLoaded items can be bound into the layout; any other item is ignored.
        if (!(item instanceof AdLoaded)) {
            return;
        }
        AdItem current = activity.loadedAd;
        // The previous ad is destroyed before its reference is overwritten, so the activity holds
        // one loaded ad at a time.
        if (current != null) {
            current.destroy();
        }
        LandingActivity activity2 = this.activity;
        AdLoaded adLoaded = (AdLoaded) item;
        activity2.loadedAd = adLoaded;
        // Hide the empty placeholder before binding so it does not sit over the ad.
        LandingActivity.getBinding(activity2).includeNav.emptyView.setVisibility(8);
        IncludeNavBinding includeNavBinding = LandingActivity.getBinding(this.activity).includeNav;
        AdBinder.bind(adLoaded, includeNavBinding);
    }

    @Override
    public void onPause() {
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                null, null, false, 14);
    }
}
