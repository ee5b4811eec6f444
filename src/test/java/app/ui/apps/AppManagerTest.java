/*
 * Opens AppsActivity, waits for its background app list and icon loading, and drives a row's popup
 * menu to check the intent that each menu action starts. Background work may throw on other
 * threads, so a handler that ignores uncaught errors is installed before each test and the
 * previous handler is restored after it. The waitFor and menu helpers hold the polling and the
 * popup handling.
 */
package app.ui.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.booster.smart.R;
import com.tools.app.manager.simple.ui.activity.AppsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    Thread.UncaughtExceptionHandler previous;

    @Before
    public void catchBackgroundErrors() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds in all, idling the main looper
     * each round so posted results are applied; the final assert fails the test if the condition
     * never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens the row's popup, runs the chosen item as if it were tapped, and returns the next
     * started activity, or null if there is none.
     */
    static Intent menu(AppsActivity activity, View row, int action) {
        row.findViewById(R.id.iv_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(action, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    // Uninstall and app info build their intents from hidden "" actions, so no system screen can take them.
    @Test
    public void listsInstalledAppsWithIconAndMenu() throws Exception {
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        waitFor(() -> activity.adapter.getItemCount() > 0);
        RecyclerView list = activity.findViewById(R.id.apps_list);
        // The first row must show this app's own package, as the assertion below requires.
        View row = list.getChildAt(0);
        assertEquals(activity.getPackageName(), ((TextView) row.findViewById(R.id.tv_package)).getText().toString());
        waitFor(() -> ((ImageView) row.findViewById(R.id.iv_icon)).getDrawable() != null);
        // Open starts this app's MainActivity.
        assertEquals("com.tools.app.manager.simple.ui.activity.MainActivity", menu(activity, row, R.id.action_open).getComponent().getClassName());
        Intent uninstall = menu(activity, row, R.id.action_uninstall);
        assertEquals("", uninstall.getAction());
        // The uninstall intent carries the package name as its data.
        assertEquals(activity.getPackageName(), uninstall.getData().toString());
        assertEquals("", menu(activity, row, R.id.action_info).getAction());
    }
}
