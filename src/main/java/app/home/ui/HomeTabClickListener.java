/*
 * Handles taps on the home screen's tab-style entries, with the entry fixed by an action code
 * passed at construction. Every branch first records an analytics event on the shared
 * AnalyticsLogger instance. Actions 0, 1 and 2 then hand off to the fragment's openFeature, while
 * any other code switches the host activity's ViewPager2 to page 2. That pager must already be set
 * on the host activity when such a click arrives, or the default branch cannot complete normally.
 */
package app.home.ui;

import a8.b_2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.tools.app.manager.simple.ui.home.HomeFragment;

import analytics.AnalyticsLogger;

import app.codec.XorDecoder;

public final class HomeTabClickListener implements View.OnClickListener {
    /**
     * Chooses the branch: 0 to 2 each call openFeature, and every other value goes to the pager
     * switch.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeTabClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                HomeFragment fragmentCompanion = HomeFragment.Companion;
                a8.b_2.f(homeFragment, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                AnalyticsLogger loggerCompanion = AnalyticsLogger.Companion;
                AnalyticsLogger analyticsLoggerWrapper = AnalyticsLogger.getInstance();
                AnalyticsLogger.logEventWithKeyValue$default(analyticsLoggerWrapper, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                homeFragment.openFeature(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                return;
            }
            case 1: {
                HomeFragment homeFragment = this.fragment;
                HomeFragment fragmentCompanion = HomeFragment.Companion;
                a8.b_2.f(homeFragment, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                AnalyticsLogger loggerCompanion = AnalyticsLogger.Companion;
                AnalyticsLogger analyticsLoggerWrapper = AnalyticsLogger.getInstance();
                AnalyticsLogger.logEventWithKeyValue$default(analyticsLoggerWrapper, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                homeFragment.openFeature(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                return;
            }
            case 2: {
                HomeFragment homeFragment = this.fragment;
                HomeFragment fragmentCompanion = HomeFragment.Companion;
                a8.b_2.f(homeFragment, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                AnalyticsLogger loggerCompanion = AnalyticsLogger.Companion;
                AnalyticsLogger analyticsLoggerWrapper = AnalyticsLogger.getInstance();
                AnalyticsLogger.logEventWithKeyValue$default(analyticsLoggerWrapper, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                homeFragment.openFeature(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                return;
            }
            default: {
                HomeFragment homeFragment = this.fragment;
                HomeFragment fragmentCompanion = HomeFragment.Companion;
                a8.b_2.f(homeFragment, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                AnalyticsLogger loggerCompanion = AnalyticsLogger.Companion;
                AnalyticsLogger analyticsLoggerWrapper = AnalyticsLogger.getInstance();
                AnalyticsLogger.logEventWithKeyValue$default(analyticsLoggerWrapper, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                // The pager is read from the host activity on every click, so the branch uses
                // whatever pager the activity holds at that moment.
                ViewPager2 viewPager2 = homeFragment.getHostActivity().viewPager;
                if (viewPager2 != null) {
                    // Page indexes are zero-based, so index 2 shows the third page.
                    viewPager2.setCurrentItem(2);
                    return;
                } else {
                    a8.b_2.l(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    // If the call above returns, throw null raises a NullPointerException; either
                    // way, this branch never returns normally while the pager is null.
                    throw null;
                }
            }
        }
    }
}
