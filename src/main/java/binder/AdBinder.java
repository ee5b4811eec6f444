/*
 * Hides the include's empty and loading views, builds a fresh view from the ad for the slot's
 * context, and makes the slot visible.
 */
package binder;

import android.view.View;

import adunit.AdLoaded;

import databinding.IncludeNavBinding;

// Puts a native ad into the native-ad include in place of its empty and loading views.
public final class AdBinder {
    public static void bind(AdLoaded ad, IncludeNavBinding nav) {
        nav.emptyView.setVisibility(View.GONE);
        nav.loadingView.root.setVisibility(View.GONE);
        // The slot is cleared first, so a repeated bind replaces the previous ad instead of
        // stacking a second one.
        nav.adView.removeAllViews();
        nav.adView.addView(ad.createView(nav.adView.getContext()));
        nav.adView.setVisibility(View.VISIBLE);
    }
}
