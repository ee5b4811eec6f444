/*
 * Builds and posts the alert notification as the body of a coroutine that NotifyManager.doNotify
 * launches. It first clears any earlier alert for the same action type and fetches the scene's
 * cached SessionConfig. It then checks the device to pick one of three custom layouts and fills
 * that RemoteViews with an icon, message and button label. These are chosen by the action type's
 * ordinal and, for some types, by the scene. Finally it makes sure a silent high-importance
 * channel exists on API 26+ and posts under a fixed id, so each new alert replaces the previous
 * one.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import kotlin.ResultKt;

import app.codec.XorDecoder;
import app.deviceinfo.MemoryStats;
import app.session.ActionType;
import app.session.SessionConfig;

import com.manager.booster.smart.R;
import com.tools.app.manager.simple.App;
import com.tools.app.manager.simple.notify.NotifyTransitBroadcast;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

@DebugMetadata(c = "com.tools.app.manager.simple.notify.NotifyManager$doNotify$1$1", f = "NotifyManager.kt", l = {}, m = "invokeSuspend")
public final class NotificationBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    // The manager, action type and scene are set at construction and passed on to each new
    // instance made by invoke and create, so every run sees the same inputs.
    public final NotifyManager manager;
    public final ActionType type;
    public final String scene;

    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        NotificationBuilder task = new NotificationBuilder(manager, type, scene, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so nothing is posted after an
        // upstream error.
        ResultKt.throwOnFailure(result);
        // Removes any notification posted under this type's own id before the new alert goes out
        // under the fixed id below.
        manager.cancelNotification(type);
        String sceneKey = scene;
        ActionType actionType = type;
        // Null when the remote config has no entry for this scene; only the layout choice reads
        // it, and a null config keeps the small layout.
        SessionConfig config = manager.getConfig(sceneKey);
        Context context = App.getInstance();
        String manufacturer = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        String deviceManufacturer = Build.MANUFACTURER;
        // Some devices only get the small notification layout
        boolean useSmallLayout = true;
        // The small layout is kept when the manufacturer matches, when the explicit component
        // resolves to an activity, or when the brand matches. Otherwise the Build.ID comparison
        // decides, and either model substring still forces the small layout. Only a device that
        // fails every test reaches the configurable layout.
        if (!StringsKt.equals(manufacturer, deviceManufacturer, true)) {
            Intent intent = new Intent(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            intent.setClassName(XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            if (!(context.getPackageManager().queryIntentActivities(intent, 1).size() > 0)) {
                boolean idMatches = StringsKt.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), Build.ID, true);
                if (!StringsKt.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), Build.BRAND, true)) {
                    useSmallLayout = idMatches;
                }
                String model = Build.MODEL;
                if (model != null) {
                    Locale locale = Locale.getDefault();
                    // The model is lower-cased with the default locale and matched
                    // case-sensitively, so only lower-case substrings can match.
                    String lowerModel = model.toLowerCase(locale);
                    if (StringsKt.contains(lowerModel, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false)) {
                        useSmallLayout = true;
                    }
                    if (StringsKt.contains(lowerModel, XorDecoder.xorDecode(new byte[]{}, new byte[]{}), false)) {
                        useSmallLayout = true;
                    }
                }
            } else {
                useSmallLayout = true;
            }
        } else {
            useSmallLayout = true;
        }
        // Default layout. On devices not forced to it, layoutStyle 1 picks the medium layout, 2
        // picks the large one, and null or any other value keeps this one. For example,
        // layoutStyle 2 on a device failing every check above yields notification_alert_l.
        int layoutId = R.layout.notification_alert_s;
        if (!useSmallLayout) {
            Integer layoutStyle;
            if (config == null) {
                layoutStyle = null;
            } else {
                layoutStyle = config.layoutStyle;
            }
            if (layoutStyle == null || layoutStyle.intValue() != 1) {
                if (layoutStyle != null && layoutStyle.intValue() == 2) {
                    layoutId = R.layout.notification_alert_l;
                }
            } else {
                layoutId = R.layout.notification_alert_m;
            }
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // Clears the alert shown under the shared id 999, the same id the final notify uses.
        notificationManager.cancel(999);
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK, required when starting an activity from a non-activity context.
        intent.setFlags(268435456);
        // The flags combine FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE. The type's id as request code
        // keeps one PendingIntent per action type. This intent names no target and serves only as
        // the full-screen intent.
        PendingIntent activity = PendingIntent.getActivity(context, actionType.id, intent, 201326592);
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        // Tapping anywhere on the layout fires the launch intent for this type and scene. Request
        // code 1 is shared by all types, so launch intents that differ only in extras share one
        // PendingIntent, and the latest extras win.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1, NotifyContent.createLaunchIntent(context, actionType, sceneKey), 201326592);
        PendingIntent cancelIntent = NotifyTransitBroadcast.createCancelIntent(context);
        views.setOnClickPendingIntent(R.id.noti_layout, contentIntent);
        // The tv_no view sends the cancel broadcast built by NotifyTransitBroadcast.
        views.setOnClickPendingIntent(R.id.tv_no, cancelIntent);
        // Ordinals 0, 1, 2, 4, 6, 7 and 8 get their own icon and text. Every other ordinal,
        // including 3 and 5, falls to the innermost branch with the clean icon, where UNINSTALL
        // gets its own message.
        int ordinal = actionType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 4) {
                        if (ordinal != 6) {
                            if (ordinal != 7) {
                                if (ordinal != 8) {
                                    views.setImageViewResource(R.id.iv_type, R.mipmap.alert_clean);
                                    if (actionType == ActionType.UNINSTALL) {
                                        String string = context.getString(R.string.uninstalled_to_free);
                                        NotifyContent.setContentText(views, string);
                                    } else {
                                        String string = context.getString(R.string.havenot_clean_longtime);
                                        NotifyContent.setContentText(views, string);
                                    }
                                    views.setTextViewText(R.id.tv_act, context.getString(R.string.clean));
                                } else {
                                    views.setImageViewResource(R.id.iv_type, R.mipmap.alert_photo);
                                    // Only the scene equal to this XorDecoder string gets the
                                    // screenshot wording and button; every other scene gets the
                                    // photo wording.
                                    if (Intrinsics.areEqual(sceneKey, XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                        String string = context.getString(R.string.detect_screenshot_file);
                                        NotifyContent.setContentText(views, string);
                                        views.setTextViewText(R.id.tv_act, context.getString(R.string.clean_up));
                                    } else {
                                        String string = context.getString(R.string.detect_photo_file);
                                        NotifyContent.setContentText(views, string);
                                        views.setTextViewText(R.id.tv_act, context.getString(R.string.try_it_now));
                                    }
                                }
                            } else {
                                views.setImageViewResource(R.id.iv_type, R.mipmap.alert_launcher);
                                String string = context.getString(R.string.detect_pdf_file);
                                NotifyContent.setContentText(views, string);
                                views.setTextViewText(R.id.tv_act, context.getString(R.string.manage));
                            }
                        } else {
                            views.setImageViewResource(R.id.iv_type, R.mipmap.alert_network);
                            String string = context.getString(R.string.detect_network_smooth);
                            NotifyContent.setContentText(views, string);
                            views.setTextViewText(R.id.tv_act, context.getString(R.string.detect));
                        }
                    } else {
                        views.setImageViewResource(R.id.iv_type, R.mipmap.alert_battery);
                        String string = context.getString(R.string.detect_slowing_charging);
                        NotifyContent.setContentText(views, string);
                        views.setTextViewText(R.id.tv_act, context.getString(R.string.optimize));
                    }
                } else {
                    views.setImageViewResource(R.id.iv_type, R.mipmap.alert_cpu);
                    String string = context.getString(R.string.cpu_cooler_down);
                    NotifyContent.setContentText(views, string);
                    views.setTextViewText(R.id.tv_act, context.getString(R.string.cool_down));
                }
            } else {
                views.setImageViewResource(R.id.iv_type, R.mipmap.alert_battery);
                // Only the scene equal to this XorDecoder string gets the low-battery wording;
                // every other scene gets the battery-consumption message and the manage button.
                if (Intrinsics.areEqual(sceneKey, XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                    String string = context.getString(R.string.battery_is_low);
                    NotifyContent.setContentText(views, string);
                    views.setTextViewText(R.id.tv_act, context.getString(R.string.extend_now));
                } else {
                    String string = context.getString(R.string.detect_consuming_battery);
                    NotifyContent.setContentText(views, string);
                    views.setTextViewText(R.id.tv_act, context.getString(R.string.manage));
                }
            }
        } else {
            views.setImageViewResource(R.id.iv_type, R.mipmap.alert_booster);
            String string = context.getString(R.string.memory_used_tap_speed);
            // Fills the format's single argument with the current memory-usage percentage from
            // MemoryStats; Arrays.copyOf only wraps it as a one-element varargs array.
            String text = String.format(string, Arrays.copyOf(new Object[]{MemoryStats.getMemoryUsagePercent()}, 1));
            NotifyContent.setContentText(views, text);
            views.setTextViewText(R.id.tv_act, context.getString(R.string.boost));
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // NotificationChannel exists only from API 26. Importance 4 is IMPORTANCE_HIGH, and sound
        // and vibration are turned off on the channel. Creating a channel that already exists
        // keeps the user's settings for it.
        if (sdkInt >= 26) {
            NotificationChannel channel = new NotificationChannel(XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 4);
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.setDescription(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            if (sdkInt >= 26) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // On API 26+ the channel id given here decides whose importance and sound settings apply.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // A full-screen intent together with high priority makes the alert pop up as heads-up; it
        // carries the blank activity intent built above.
        builder.setFullScreenIntent(activity, true);
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        // Sound and vibration are cleared here as well because below API 26 there are no channels,
        // and the builder's own settings apply.
        builder.setSound(null);
        builder.setVibrate(null);
        // The same RemoteViews serves as both the collapsed and the heads-up content.
        builder.setCustomHeadsUpContentView(views);
        builder.setCustomContentView(views);
        Notification notification = builder.build();
        // Posting under 999 replaces any alert already shown under that id.
        notificationManager.notify(999, notification);
        return Unit.INSTANCE;
    }

    // Arity 2 matches the scope and continuation arguments of invoke. The continuation may be null
    // when the instance only serves as the block handed to launch.
    public NotificationBuilder(NotifyManager manager, ActionType type, String scene, Continuation<? super NotificationBuilder> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.type = type;
        this.scene = scene;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Called by the coroutine machinery to make the instance that actually runs; the value
        // argument, the scope, is not kept.
        return (Continuation<Unit>) (Continuation) new NotificationBuilder(manager, type, scene, (Continuation) completion);
    }
}
