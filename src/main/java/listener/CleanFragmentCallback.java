/*
 * Handles ad callbacks for the ad slot in a CleanFragment's nav area. It keeps the fragment's
 * adReady flag, loadedAd field and the visible views in step. When an AdLoaded event arrives, it
 * starts a preload, destroys the previously held ad, stores the new one and binds it through
 * AdBinder. logEvent clears adReady and shows the empty view in place of the loading view. The
 * destroyed check looks at the hosting activity rather than the fragment.
 */
package listener;

import android.view.View;

import ads.AdvManager;
import ads.AdCallback;
import analytics.AnalyticsLogger;
import app.codec.XorDecoder;
import logging.Log2;
import com.tools.app.manager.simple.ui.clean.CleanFragment;
import binder.AdBinder;
import adunit.AdItem;
import adunit.AdLoaded;
import bindings.FragmentCleanBinding;
import databinding.IncludeNavBinding;

public final class CleanFragmentCallback extends AdCallback {
    public final CleanFragment fragment;

    public CleanFragmentCallback(CleanFragment cleanFragment) {
        this.fragment = cleanFragment;
    }

    @Override
    public void onStart() {
        Log2.logStart(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void logEvent(String reason) {
        // The flag is cleared together with the view changes, so adReady is false whenever the
        // empty view is showing.
        this.fragment.adReady = false;
        FragmentCleanBinding fragmentCleanBinding = (FragmentCleanBinding) this.fragment.binding;
        fragmentCleanBinding.nav.emptyView.setVisibility(View.VISIBLE);
        FragmentCleanBinding fragmentCleanBinding2 = (FragmentCleanBinding) this.fragment.binding;
        fragmentCleanBinding2.nav.loadingView.root.setVisibility(View.GONE);
    }

    @Override
    public void onEvent(AdItem event) {
        if (this.fragment.getBaseActivity().destroyed) {
            AdvManager companion = AdvManager.companion;
            // A late ad is kept in AdvManager's cache instead of being bound to a destroyed
            // screen.
            AdvManager.getInstance().cacheAd(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), event);
            return;
        }
        // Only AdLoaded events are bound; any other event type leaves the UI and the held ad
        // unchanged.
        if (!(event instanceof AdLoaded)) {
            return;
        }
        AdvManager companion = AdvManager.companion;
        // A preload for the next request starts as soon as an ad arrives.
        AdvManager.getInstance().preload(this.fragment.getBaseActivity(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        AdItem adItem = this.fragment.loadedAd;
        // The old ad is destroyed before it is replaced, so the fragment holds at most one loaded
        // ad.
        if (adItem != null) {
            adItem.destroy();
        }
        this.fragment.loadedAd = (AdLoaded) event;
        FragmentCleanBinding fragmentCleanBinding = (FragmentCleanBinding) this.fragment.binding;
        fragmentCleanBinding.nav.emptyView.setVisibility(8);
        // adReady becomes true only after the empty view is hidden, just before the ad is bound
        // into the nav layout.
        this.fragment.adReady = true;
        FragmentCleanBinding fragmentCleanBinding2 = (FragmentCleanBinding) this.fragment.binding;
        IncludeNavBinding includeNavBinding = fragmentCleanBinding2.nav;
        AdBinder.bind((AdLoaded) event, includeNavBinding);
    }

    @Override
    public void onPause() {
        Log2.logEnd(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        AnalyticsLogger companion = AnalyticsLogger.companion;
        AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                null, null, false, 14);
    }
}
