/*
 * Decides when a scene's alert may be shown and then hands off to NotificationBuilder. getConfig
 * lazily parses a remote JSON config into a per-scene cache of SessionConfig entries. shouldNotify
 * reads those entries to enforce install age, a minimum interval and a maximum show count, using
 * TimeTracker and ShownTimeStore values. doNotify launches a coroutine on the manager's
 * main-thread scope that waits one second and does nothing while the app is in the foreground.
 * Otherwise it logs analytics events, updates the scene's TimeTracker records and launches the
 * builder. A single shared instance is created lazily through NotifyManagerFactory.
 */
package app.notify;

import android.os.Build;
import android.util.ArrayMap;

import kotlin.ResultKt;

import analytics.AnalyticsLogger;
import analytics.EventUploader;
import analytics.RemoteConfigManager;

import app.codec.XorDecoder;
import app.session.ActionType;
import app.session.SessionConfig;

import com.tools.app.manager.simple.App;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.core.app.NotificationManagerCompat;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import org.json.JSONObject;

import storage.ShownTimeStore;
import store.TimeTracker;

public final class NotifyManager implements CoroutineScope {
    public static final NotifyManager Companion = null;
    /**
     * Created on first access under a lock, so concurrent callers all get the same manager and the
     * same cache.
     */
    public static final Lazy<NotifyManager> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NotifyManagerFactory.INSTANCE);
    public int retryCount;
    /**
     * A SupervisorJob on the main dispatcher. A failing notify coroutine does not cancel the
     * others, and all of them run on the main thread unless they switch.
     */
    public final CoroutineScope scope;
    /**
     * Starts true and is overwritten each time getConfig parses the remote config.
     */
    public boolean enabled;
    /**
     * Configs keyed by scene and filled by putConfig. Nothing in this class removes entries, so
     * once a key is cached, later remote-config changes are not read for it.
     */
    public final ArrayMap<String, SessionConfig> cache;

    public NotifyManager() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus(job, MainDispatcherLoader.dispatcher);
        scope = new ContextScope(context);
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        enabled = true;
        cache = new ArrayMap<>();
    }

    /**
     * Returns true only when a config exists, is enabled and passes the three gates below; a
     * missing or disabled config means no notification.
     */
    public static final boolean shouldNotify(NotifyManager manager, String key) {
        SessionConfig config = manager.getConfig(key);
        boolean result = false;
        if (config != null) {
            config.toString();
            if (config.logEnabled) {
                AnalyticsLogger logger = AnalyticsLogger.Companion;
                AnalyticsLogger logger1 = AnalyticsLogger.Companion;
            }
            if (config.enabled) {
                // Wait until the app has been installed for the configured number of hours
                int installHours = config.installHours;
                if (installHours > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long firstInstallTime;
                    try {
                        // Install time comes from the package manager; if that lookup throws, the
                        // value stored by ShownTimeStore is used.
                        firstInstallTime = App.getInstance().getApplicationContext().getPackageManager()
                                .getPackageInfo(App.getInstance().getPackageName(), 0).firstInstallTime;
                    } catch (Exception e) {
                        ShownTimeStore store = ShownTimeStore.Companion;
                        firstInstallTime = ShownTimeStore.getInstance().getFirstInstallTime();
                    }
                    // Whole hours since install, rounded down. For example, 21,240,000 ms (5.9
                    // hours) gives 5, which fails an installHours of 6.
                    long hours = (currentTimeMillis - firstInstallTime) / 3600000L;
                    Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), hours);
                    if (hours < installHours) {
                        return result;
                    }
                }
                // Minimum number of minutes since this notification was last shown
                int intervalMinutes = config.intervalMinutes;
                long currentTimeMillis = System.currentTimeMillis();
                TimeTracker tracker = TimeTracker.Companion;
                TimeTracker timeTracker = TimeTracker.getInstance();
                String timeKey = key + XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                // A key never written reads as 0, so a first show sees a huge elapsed time and
                // passes. A negative result, from a clock set back, skips the interval check
                // rather than blocking.
                long minutes = (currentTimeMillis - timeTracker.prefs.getLong(timeKey, 0L)) / 60000L;
                if (intervalMinutes > 0 && minutes >= 0L) {
                    Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), minutes);
                    // With intervalMinutes 30, a last show 29 minutes ago returns false, while one
                    // 30 minutes ago goes on to the count check.
                    if (minutes < intervalMinutes) {
                        return result;
                    }
                }
                // Stop once the notification has been shown the maximum number of times
                int maxShowCount = config.maxShowCount;
                TimeTracker countTracker = TimeTracker.getInstance();
                String countKey = key + XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                int shownCount = countTracker.prefs.getInt(countKey, 0);
                // A maxShowCount of 0 or less means no cap; otherwise the count must stay below
                // it. For example, with a cap of 3, counts 0 to 2 pass and 3 blocks.
                if (1 <= maxShowCount && maxShowCount <= shownCount) {
                    Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), shownCount);
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    public static final NotifyManager getInstance() {
        // Resolves the lazy instance, which builds it through NotifyManagerFactory on first use.
        return instance.getValue();
    }

    /**
     * Turns one scene's JSON object into a SessionConfig and caches it under key, replacing any
     * earlier entry. Each absent field defaults to 0, except one that defaults to 2. The shared
     * globalEnabled flag goes into every entry built from one parse. A null object caches nothing,
     * so getConfig returns null for that key.
     */
    public static final void putConfig(NotifyManager manager, Ref.BooleanRef globalEnabled, String key, JSONObject object) {
        if (object == null) {
            return;
        }
        int installHours = object.optInt(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
        int maxShowCount = object.optInt(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
        int intervalMinutes = object.optInt(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0);
        // Only the exact value 1 turns logging on; any other number or a missing key leaves it
        // off.
        boolean logEnabled = object.optInt(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0) == 1;
        manager.cache.put(key,
                new SessionConfig(key, globalEnabled.element, installHours, maxShowCount, intervalMinutes, logEnabled,
                object.optInt(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0),
                object.optInt(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0),
                object.optInt(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 2),
                object.optInt(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0)));
    }

    public final void cancelNotification(ActionType type) {
        // Skipped below API 26 and for a null type. The id cancelled is the type's own id, not the
        // shared 999 that NotificationBuilder posts under.
        if (Build.VERSION.SDK_INT >= 26 && type != null) {
            App app = App.getInstance();
            NotificationManagerCompat.from(app).cancel(type.id);
        }
    }

    /**
     * Returns at once; the check and the post happen later in a coroutine on the manager's scope.
     * scene serves both as the config key and as the TimeTracker key.
     */
    public final void doNotify(String scene, ActionType type) {
        @DebugMetadata(c = "com.tools.app.manager.simple.notify.NotifyManager$doNotify$1", f = "NotifyManager.kt", l = 63, m = "invokeSuspend")
        final class NotifyTask extends SuspendLambda implements Function2<Object, Object, Object> {
            public int label;
            public Object launchScope;

            @Override
            public Object invoke(Object scopeArg, Object continuationArg) {
                CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
                Continuation continuation = (Continuation) continuationArg;
                NotifyTask task = new NotifyTask(continuation);
                // Keeps the launching scope so the builder can later be launched as its child.
                task.launchScope = coroutineScope;
                return task.invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = label;
                CoroutineScope coroutineScope;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    }
                    coroutineScope = (CoroutineScope) launchScope;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    coroutineScope = (CoroutineScope) launchScope;
                    // The scope is stored in a field before suspending because locals do not
                    // survive the suspension; on resume it is read back from launchScope.
                    launchScope = coroutineScope;
                    label = 1;
                    // Short delay before deciding whether to show the notification
                    if (DelayKt.delay(1000L, this) == suspended) {
                        // Returning the marker hands control back to the dispatcher, which later
                        // re-enters invokeSuspend with label 1.
                        return suspended;
                    }
                }
                // While the app is in the foreground, nothing is shown or logged and the coroutine
                // just ends.
                if (!App.getInstance().isInForeground()) {
                    App.getInstance();
                    // The gates run after the delay, so they see the config and time records as
                    // they stand one second after doNotify was called.
                    if (!NotifyManager.shouldNotify(NotifyManager.this, scene)) {
                        return Unit.INSTANCE;
                    }
                    String s = scene;
                    // Log a scene-specific event before the common one
                    switch (s.hashCode()) {
                        case -1521410550:
                            {
                                if (!s.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                EventUploader uploader = EventUploader.Companion;
                                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                                break;
                            }
                        case -223251624:
                            {
                                if (!s.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                EventUploader uploader = EventUploader.Companion;
                                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                                break;
                            }
                        case -180066882:
                            {
                                if (!s.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                EventUploader uploader = EventUploader.Companion;
                                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                                break;
                            }
                        case -96125202:
                            {
                                if (!s.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                EventUploader uploader = EventUploader.Companion;
                                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                                break;
                            }
                        case -84640655:
                            {
                                if (!s.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                EventUploader uploader = EventUploader.Companion;
                                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                                break;
                            }
                        case 510059530:
                            {
                                if (!s.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                EventUploader uploader = EventUploader.Companion;
                                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                                break;
                            }
                        case 598831593:
                            {
                                if (!s.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                EventUploader uploader = EventUploader.Companion;
                                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                                break;
                            }
                        case 611794071:
                            {
                                if (!s.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                EventUploader uploader = EventUploader.Companion;
                                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                                break;
                            }
                        case 1206925399:
                            {
                                if (!s.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                EventUploader uploader = EventUploader.Companion;
                                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                                break;
                            }
                        case 1679608764:
                            {
                                if (!s.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                                    break;
                                }
                                EventUploader uploader = EventUploader.Companion;
                                AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                                        XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                                break;
                            }
                        default:
                            break;
                    }
                    EventUploader uploader = EventUploader.Companion;
                    AnalyticsLogger.logEventWithKeyValue$default(AnalyticsLogger.getInstance(),
                            XorDecoder.xorDecode(new byte[]{}, new byte[]{}), null, null, false, 14);
                    TimeTracker tracker = TimeTracker.Companion;
                    // The scene's TimeTracker records are updated before the builder is launched,
                    // so they change even if building the alert fails.
                    TimeTracker.getInstance().markShown(scene);
                    TimeTracker.getInstance().markNotified(scene);
                    // Launched as a child of this coroutine's scope on the main dispatcher. The
                    // null continuation is fine because launch builds the running instance through
                    // create.
                    BuildersKt.launch(coroutineScope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT,
                            new NotificationBuilder(NotifyManager.this, type, scene, null));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            public NotifyTask(Continuation<? super NotifyTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                NotifyTask task = new NotifyTask((Continuation) completion);
                task.launchScope = value;
                return (Continuation<Unit>) (Continuation) task;
            }
        }
        // An empty extra context means the task runs on the scope's main dispatcher under its
        // SupervisorJob.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyTask(null));
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the cached entry if present. On a miss it fetches and parses the whole remote
     * config, caches up to ten scene entries, then looks the key up again. A key still missing
     * returns null, and the next call repeats the fetch.
     */
    public final SessionConfig getConfig(String key) {
        SessionConfig config = cache.get(key);
        if (config != null) {
            return config;
        }
        Ref.BooleanRef globalEnabled = new Ref.BooleanRef();
        globalEnabled.element = true;
        try {
            RemoteConfigManager configManager = RemoteConfigManager.Companion;
            // The remote value must be a JSON object string; a parse error lands in the catch
            // block below.
            String tag = RemoteConfigManager.getInstance().getConfigValue();
            Intrinsics.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), tag);
            JSONObject object = new JSONObject(tag);
            // The global switch defaults to on when its key is missing.
            globalEnabled.element = object.optInt(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 1) == 1;
            // The sense is inverted: a value of 0 or a missing key sets enabled to true, and any
            // other number sets it to false.
            enabled = object.optInt(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), 0) == 0;
            // Each call caches one scene and skips a scene whose object is absent. If something
            // throws partway, entries added before the failure stay cached.
            putConfig(this, globalEnabled,
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    object.optJSONObject(XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
            putConfig(this, globalEnabled,
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    object.optJSONObject(XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
            putConfig(this, globalEnabled,
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    object.optJSONObject(XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
            putConfig(this, globalEnabled,
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    object.optJSONObject(XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
            putConfig(this, globalEnabled,
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    object.optJSONObject(XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
            putConfig(this, globalEnabled,
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    object.optJSONObject(XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
            putConfig(this, globalEnabled,
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    object.optJSONObject(XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
            putConfig(this, globalEnabled,
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    object.optJSONObject(XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
            putConfig(this, globalEnabled,
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    object.optJSONObject(XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
            putConfig(this, globalEnabled,
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    object.optJSONObject(XorDecoder.xorDecode(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            // A missing or malformed remote config leaves the cache as it is
        }
        // May still be null if the key is not among the scenes cached above.
        return cache.get(key);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Makes the manager itself a scope, so launch(this, ...) runs under the SupervisorJob and
        // main dispatcher set up in the constructor.
        return scope.getCoroutineContext();
    }
}
