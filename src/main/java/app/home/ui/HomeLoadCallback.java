/*
 * Reacts to ad loading events for the home screen by updating the fragment's native ad area. While
 * the host activity is paused, onEvent caches the delivered item with AdvManager. Otherwise, for
 * an AdLoaded item, it preloads another ad, destroys the fragment's previous ad, stores the new
 * one in currentAd, hides the empty view, sets adShown and binds the ad into the nav include.
 * logEvent, which receives a string, reverses that visible state by clearing adShown, showing the
 * empty view and hiding the loading view. The callbacks share state with the fragment only through
 * its currentAd, adShown and binding fields.
 */
package app.home.ui;

import a8.b_2;

import com.tools.app.manager.simple.ui.home.HomeFragment;

import adunit.AdItem;
import adunit.AdLoaded;

import ads.AdvManager;
import ads.AdCallback;

import analytics.AnalyticsLogger;

import app.codec.XorDecoder;

import binder.AdBinder;

import databinding.HomeBinding;
import databinding.IncludeNavBinding;

import logging.Log2;

public final class HomeLoadCallback extends AdCallback {
    /**
     * Fragment whose binding, currentAd and adShown fields these callbacks read and write; its
     * host activity's paused flag decides whether an item is cached or shown.
     */
    public final HomeFragment fragment;

    public HomeLoadCallback(HomeFragment homeFragment) {
        super();
        this.fragment = homeFragment;
    }

    @Override
    public void onStart() {
        Log2.logDebug(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onEvent(AdItem adItem) {
        a8.b_2.f(adItem, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        // The paused check comes first, so even a loaded ad is cached rather than bound while
        // paused, and a non-AdLoaded item arriving while resumed changes nothing.
        if (this.fragment.getHostActivity().paused) {
            // Keep the ad for later while the host activity is not showing it
            AdvManager managerCompanion = AdvManager.Companion;
            AdvManager.getInstance().cacheAd(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), adItem);
        } else if (adItem instanceof AdLoaded) {
            AdvManager managerCompanion = AdvManager.Companion;
            AdvManager advManager = AdvManager.getInstance();
            HomeFragment homeFragment = this.fragment;
            advManager.preload(homeFragment.getHostActivity(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            // The old ad is destroyed before it is replaced so it is not leaked; before the first
            // ad, currentAd is null and this step is skipped.
            AdItem previousAd = homeFragment.currentAd;
            if (previousAd != null) {
                previousAd.destroy();
            }
            AdLoaded adLoaded = (AdLoaded) adItem;
            this.fragment.currentAd = adLoaded;
            HomeBinding binding = this.fragment.binding;
            a8.b_2.c(binding);
            // Visibility 8 is View.GONE, so the empty placeholder disappears once an ad fills the
            // area.
            binding.nativeLayout.emptyView.setVisibility(8);
            this.fragment.adShown = true;
            HomeBinding binding2 = this.fragment.binding;
            a8.b_2.c(binding2);
            IncludeNavBinding includeNavBinding = binding2.nativeLayout;
            a8.b_2.e(includeNavBinding, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            AdBinder.bind(adLoaded, includeNavBinding);
        }
    }

    @Override
    public void logEvent(String str) {
        a8.b_2.f(str, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        this.fragment.adShown = false;
        HomeBinding binding = this.fragment.binding;
        a8.b_2.c(binding);
        // 0 is View.VISIBLE and 8 is View.GONE, so after this call the area shows its empty
        // placeholder, no loading view, and adShown is false.
        binding.nativeLayout.emptyView.setVisibility(0);
        HomeBinding binding2 = this.fragment.binding;
        a8.b_2.c(binding2);
        binding2.nativeLayout.loadingView.root.setVisibility(8);
    }

    @Override
    public void onPause() {
        Log2.logError(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        AnalyticsLogger loggerCompanion = AnalyticsLogger.Companion;
        AnalyticsLogger analyticsLoggerWrapper = AnalyticsLogger.getInstance();
        // In the $default form the last argument is a bit mask: 14 = 2 + 4 + 8 marks the second,
        // third and fourth parameters, so the null, null and false given here are replaced by
        // their defaults and only the event name takes effect.
        AnalyticsLogger.logEventWithKeyValue$default(analyticsLoggerWrapper, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
    }
}
