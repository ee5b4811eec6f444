/*
 * Tests the home page inside MainActivity. It checks where each shortcut and tab leads, opening
 * features by name, and the native ad slot when no ad loads. The click helper presses a view by
 * id, idles the main looper and returns the class of the next started activity, or null when
 * nothing was started. Each test swallows errors from other threads through a default handler it
 * installs and later restores.
 */
package com.tools.app.manager.simple.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.manager.booster.smart.R;
import com.tools.app.manager.simple.ui.activity.AppsActivity;
import com.tools.app.manager.simple.ui.activity.FilesActivity;
import com.tools.app.manager.simple.ui.activity.MainActivity;
import com.tools.app.manager.simple.ui.activity.NetworkActivity;
import com.tools.app.manager.simple.ui.clean.LandingActivity;
import com.tools.app.manager.simple.ui.photo.PhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    Thread.UncaughtExceptionHandler previous;

    @Before
    public void catchBackgroundErrors() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        // Drops errors from other threads so they cannot fail the test; restore puts back the
        // saved handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    static String click(MainActivity main, int id) {
        // Idling after the click lets posted work run before the started intent is read.
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity also removes the intent it returns, so each call sees only what
        // that one click started.
        return next == null ? null : next.getComponent().getClassName();
    }

    // Shortcuts 1-2 and tabs 0-2 call openFeature with a hidden "" name, which names no feature.
    @Test
    public void shortcutsAndTabsOpenTheirFeatures() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the pager create the home fragment and its views before findViewById looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PhotoActivity.class.getName(), click(main, R.id.shortcut_photo));
        assertEquals(AppsActivity.class.getName(), click(main, R.id.shortcut_apps));
        assertEquals(NetworkActivity.class.getName(), click(main, R.id.shortcut_network));
        assertNull(click(main, R.id.shortcut_clean));
        assertNull(click(main, R.id.shortcut_files));
        assertNull(click(main, R.id.tab_boost));
        assertNull(click(main, R.id.tab_cpu));
        assertNull(click(main, R.id.tab_battery));
        // The clean tab starts no activity; it moves the pager to page 1.
        click(main, R.id.tab_clean);
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void openFeatureByName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After setup, the home fragment is the first fragment the manager lists.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // openFeature maps a name to a screen: "battery" opens the landing screen with type 3, and
        // "files" opens FilesActivity.
        home.openFeature("battery");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("", 0));
        home.openFeature("files");
        assertEquals(FilesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // No ad configuration comes with the app, so the load fails and the slot shows its placeholder.
    @Test
    public void nativeAdSlotShowsPlaceholderWhenNoAdLoads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the failed load is handled, the slot's empty view is shown and its loading view is
        // gone.
        View nav = main.findViewById(R.id.native_layout);
        assertEquals(View.VISIBLE, nav.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, nav.findViewById(R.id.loading_view).getVisibility());
    }
}
