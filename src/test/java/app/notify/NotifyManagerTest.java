/*
 * Exercises NotifyManager.doNotify for the NETWORK_CHANGE action against Robolectric's
 * notification shadow, injecting the scene config straight into RemoteConfigManager's value map.
 * Each test calls doNotify and then idles the main looper for two seconds of virtual time, so the
 * queued work runs before the assertions. NotifyManager and RemoteConfigManager are singletons
 * shared across tests, so tearDown empties both the remote values and NotifyManager's cache.
 * Without that step, a config put by one test would leak into the next. The posted alert is
 * checked for its icon, its texts, its click target and its removal by the cancel broadcast.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import analytics.RemoteConfigManager;
import app.session.ActionType;
import com.manager.booster.smart.R;
import com.tools.app.manager.simple.notify.NotifyTransitBroadcast;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotifyManagerTest {
    /**
     * These fields are built per test instance, so each test reads the current Robolectric
     * application and its own NotificationManager shadow.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
    final ShadowNotificationManager notifications = shadowOf(manager);

    @Test
    public void networkChangeAlertNeedsItsRemoteConfig() {
        // No value is put in the remote map here, which is the missing-config case the test name
        // describes.
        NotifyManager.getInstance().doNotify("", ActionType.NETWORK_CHANGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // no scene config under the hidden remote key: nothing is posted
        assertEquals(0, notifications.size());
    }

    @After
    public void tearDown() {
        RemoteConfigManager.getInstance().remoteConfig.values.clear();
        // NotifyManager is a singleton, so whatever its cache holds would otherwise survive into
        // the next test.
        NotifyManager.getInstance().cache.clear();
    }

    @Test
    public void networkChangeAlertIsPostedOpensItsFeatureAndCloses() throws Exception {
        // the scene config under the hidden remote key: every field name is hidden (""), so all take their defaults
        RemoteConfigManager.getInstance().remoteConfig.values.put("", "{\"\": {}}");
        // A notification posted in advance under NETWORK_CHANGE's id lets the first assertion
        // after idling show that doNotify removes it before posting its own alert under id 999.
        manager.notify(ActionType.NETWORK_CHANGE.id, new Notification());
        NotifyManager.getInstance().doNotify("", ActionType.NETWORK_CHANGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(notifications.getNotification(ActionType.NETWORK_CHANGE.id));
        Notification alert = notifications.getNotification(999);
        assertEquals(R.mipmap.ic_launcher, alert.icon);
        // The RemoteViews are inflated into a throwaway FrameLayout so that their text views and
        // click handlers can be inspected like a real layout.
        View view = alert.contentView.apply(app, new FrameLayout(app));
        assertEquals(app.getString(R.string.detect_network_smooth), ((TextView) view.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(app.getString(R.string.detect), ((TextView) view.findViewById(R.id.tv_act)).getText().toString());

        // The click fires the RemoteViews pending intent, which Robolectric records as an activity
        // started on the application.
        view.findViewById(R.id.noti_layout).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tools.app.manager.simple.ui.activity.NetworkActivity", opened.getComponent().getClassName());

        // Sending the cancel PendingIntent and idling the looper delivers it to
        // NotifyTransitBroadcast, after which nothing remains under id 999.
        NotifyTransitBroadcast.createCancelIntent(app).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications.getNotification(999));
    }

    @Test
    public void noAlertWhileTheAppIsInFront() {
        RemoteConfigManager.getInstance().remoteConfig.values.put("", "{\"\": {}}");
        // A started and resumed activity puts the app in the foreground, which is why doNotify
        // posts nothing even though the config is present.
        Robolectric.buildActivity(Activity.class).setup();
        NotifyManager.getInstance().doNotify("", ActionType.NETWORK_CHANGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, notifications.size());
    }
}
