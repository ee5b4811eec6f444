/*
 * Handles taps on the home screen's shortcut buttons, with the target fixed by the action code
 * given at construction. Each branch first records an analytics event through the shared
 * AnalyticsLogger instance and then navigates from the fragment's host activity. Action 0 opens
 * PhotoActivity while ShownTimeStore reports fewer than two shown times and otherwise goes through
 * openFeature. Actions 1 and 2 go through openFeature, action 3 starts AppsActivity directly, and
 * any other code starts NetworkActivity. The listener keeps no state beyond its two final fields,
 * so repeated clicks on the same instance behave the same way.
 */
package app.home.ui;

import a8.b_2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tools.app.manager.simple.ui.activity.AppsActivity;
import com.tools.app.manager.simple.ui.activity.NetworkActivity;
import com.tools.app.manager.simple.ui.home.HomeFragment;
import com.tools.app.manager.simple.ui.photo.PhotoActivity;

import analytics.AnalyticsLogger;

import app.codec.XorDecoder;

import storage.ShownTimeStore;

public final class HomeShortcutClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 3 have their own cases, and every other value, including
     * negatives, goes to the default branch.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeShortcutClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case ends with return, so no branch falls through into the next.
        switch (this.action) {
            case 0: {
                HomeFragment homeFragment = this.fragment;
                HomeFragment fragmentCompanion = HomeFragment.Companion;
                a8.b_2.f(homeFragment, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                AnalyticsLogger loggerCompanion = AnalyticsLogger.Companion;
                AnalyticsLogger analyticsLoggerWrapper = AnalyticsLogger.getInstance();
                AnalyticsLogger.logEventWithKeyValue$default(analyticsLoggerWrapper, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                ShownTimeStore storeCompanion = ShownTimeStore.Companion;
                ShownTimeStore instance = ShownTimeStore.getInstance();
                // With a shown-times count of 0 or 1, the photo screen opens directly and only one
                // event is logged. From 2 on (for example 2 or 5), openFeature is used and a
                // second analytics event is logged after it.
                if (instance.getShownTimes() < 2) {
                    PhotoActivity.Companion.start(homeFragment.getHostActivity(), false);
                    return;
                } else {
                    homeFragment.openFeature(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(), XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                    return;
                }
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
            case 3: {
                HomeFragment homeFragment = this.fragment;
                HomeFragment fragmentCompanion = HomeFragment.Companion;
                a8.b_2.f(homeFragment, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                AnalyticsLogger loggerCompanion = AnalyticsLogger.Companion;
                AnalyticsLogger analyticsLoggerWrapper = AnalyticsLogger.getInstance();
                AnalyticsLogger.logEventWithKeyValue$default(analyticsLoggerWrapper, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                Activity activity = homeFragment.getHostActivity();
                // Unlike cases 0 to 2, this case starts AppsActivity with an explicit Intent built
                // from the host activity and does not go through openFeature.
                activity.startActivity(new Intent(activity, AppsActivity.class));
                return;
            }
            // Reached for any action other than 0 to 3; after logging, it opens NetworkActivity
            // from the host activity.
            default: {
                HomeFragment homeFragment = this.fragment;
                HomeFragment fragmentCompanion = HomeFragment.Companion;
                a8.b_2.f(homeFragment, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                AnalyticsLogger loggerCompanion = AnalyticsLogger.Companion;
                AnalyticsLogger analyticsLoggerWrapper = AnalyticsLogger.getInstance();
                AnalyticsLogger.logEventWithKeyValue$default(analyticsLoggerWrapper, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                NetworkActivity.start(homeFragment.getHostActivity(), false);
                return;
            }
        }
    }
}
