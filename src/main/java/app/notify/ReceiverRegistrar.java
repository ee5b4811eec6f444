/*
 * Keeps the battery charge as a percentage in a static field. The sticky broadcast fills it once
 * at registration, and every later battery change updates it.
 */
package app.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

// Keeps the battery level (percent) from the sticky BATTERY_CHANGED broadcast; registered at app start.
public final class ReceiverRegistrar extends BroadcastReceiver {
    /**
     * Stays 0 until the first valid reading arrives.
     */
    public static int limit;

    public static void register(Context context) {
        // Registering for a sticky action returns the last broadcast at once, so the level is
        // known before any change happens.
        Intent sticky = context.registerReceiver(new ReceiverRegistrar(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            update(sticky);
        }
    }

    static void update(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // A missing level (-1) or a scale of zero is ignored, which keeps the old value and avoids
        // dividing by zero.
        if (level >= 0 && scale > 0) {
            // Integer division truncates: level 45 with scale 50 gives 90, and level 2 with scale
            // 3 gives 66.
            limit = level * 100 / scale;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update(intent);
    }
}
