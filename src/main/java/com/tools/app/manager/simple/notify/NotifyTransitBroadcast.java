/*
 * Supplies a PendingIntent that broadcasts to this receiver, and on receipt cancels the
 * notification with id 999.
 */
package com.tools.app.manager.simple.notify;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

// The alert's close button: cancels the heads-up alert (id 999).
public final class NotifyTransitBroadcast extends BroadcastReceiver {
    public static PendingIntent createCancelIntent(Context context) {
        Intent intent = new Intent(context, NotifyTransitBroadcast.class);
        // Request code 999 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls. Android
        // 12 and later require a mutability flag, hence FLAG_IMMUTABLE.
        return PendingIntent.getBroadcast(context, 999, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This id must match the one the alert was posted with, or nothing is cancelled.
        NotificationManagerCompat.from(context).cancel(999);
    }
}
