/*
 * Checks the device-info helpers: available memory, total memory, the memory usage percentage and
 * the list of launcher packages.
 */
package app.deviceinfo;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.tools.app.manager.simple.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    // Each value stops at a hidden name: the memory service, the meminfo file and the launcher intent are "".
    @Test
    public void deviceInfoStopsAtTheHiddenNames() {
        App app = App.getInstance();
        // A launcher activity is registered with a MAIN and LAUNCHER filter, so the empty result
        // below does not come from the device having no launcher.
        ComponentName launcher = new ComponentName("com.example.game", "com.example.game.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        // Available memory comes back as 0 instead of throwing, while total memory and the usage
        // percent both throw IllegalArgumentException.
        assertEquals(0L, MemoryStats.getAvailableMemory(app));
        assertThrows(IllegalArgumentException.class, MemoryStats::getTotalMemory);
        assertThrows(IllegalArgumentException.class, MemoryStats::getMemoryUsagePercent);
        assertTrue(LauncherPackages.getLauncherPackages().isEmpty());
    }
}
