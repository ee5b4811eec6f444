/*
 * Checks app start-up under Robolectric. The application object must be the App singleton, and the
 * package's launch intent must resolve to MainActivity. Launching that intent must show a two-page
 * pager that opens on the home fragment. The activity is then paused and stopped to check that
 * App's foreground tracking and the activity's paused flag follow the lifecycle.
 */
package com.tools.app.manager.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.tools.app.manager.simple.ui.activity.MainActivity;
import com.tools.app.manager.simple.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainActivityWithTheHomePage() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // setup() only runs the lifecycle callbacks. Idling the main looper lets the pager attach
        // its fragments before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        assertEquals(2, activity.viewPager.getAdapter().getItemCount());
        assertEquals(0, activity.viewPager.getCurrentItem());
        // "f0" is the tag FragmentStateAdapter gives the fragment at item id 0.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(page instanceof HomeFragment);
        assertTrue(app.isInForeground());
        assertTrue(app.isCurrentActivity("MainActivity"));
        assertFalse(activity.paused);

        // Pause and then stop, in the order the framework uses when the screen leaves the
        // foreground; the assertions below read the state after both calls.
        controller.pause().stop();
        assertFalse(app.isInForeground());
        assertTrue(activity.paused);
    }
}
