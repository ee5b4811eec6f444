/*
 * Checks three receivers registered on the Robolectric application: FlagController's connected
 * flag, SingleShotReceiver's one-time callback, and the battery level that ReceiverRegistrar keeps
 * from app start. Each test sends a broadcast and then idles the main looper, because Robolectric
 * delivers broadcasts there.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.broadcast.SingleShotReceiver;
import app.notify.ReceiverRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class FlagControllerTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void flagFollowsItsBroadcasts() {
        FlagController controller = new FlagController(app);
        String action = null;
        // FlagController's action is read back from its own registration by matching the receiver
        // object, so the test needs no knowledge of the action string.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver == controller.receiver) action = w.intentFilter.getAction(0);
        }
        // SCREEN_ON is an unrelated action, showing that other broadcasts leave connected false.
        app.sendBroadcast(new Intent("android.intent.action.SCREEN_ON"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.connected);
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.connected);
    }

    @Test
    public void singleShotReceiverRunsItsCallbackOnce() {
        int[] runs = {0};
        // A hand-written Lambda subclass implementing Function0 can be passed where
        // SingleShotReceiver takes a Kotlin () -> Unit; super(0) declares zero parameters.
        class Callback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            Callback() {
                super(0);
            }

            public Object invoke() {
                runs[0]++;
                return kotlin.Unit.INSTANCE;
            }
        }
        SingleShotReceiver receiver = new SingleShotReceiver(app, new Callback());
        // Both broadcasts are identical and limited to this package; the second one must not run
        // the callback again.
        app.sendBroadcast(new Intent(receiver.actionName).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(receiver.actionName).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
    }

    @Test
    public void batteryLevelIsKeptFromAppStart() {
        // Level 30 on a scale of 200 gives 30 * 100 / 200 = 15, the percentage expected in limit.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 200));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, ReceiverRegistrar.limit);
    }
}
