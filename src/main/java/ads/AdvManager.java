/*
 * Loads, caches and hands out ad items per placement keyword, running work on a coroutine scope
 * built from a supervisor job and the main dispatcher. loadAd first serves a cached item through
 * pollAd. Otherwise it parses the JSON config into ordered ConfigEntry lists on first use, copies
 * the list for the keyword and launches LoadAdTask, which calls loadNext. loadNext takes the head
 * entry, picks a loader and a load method, and marks the keyword in inFlight. The loader's
 * callback clears that mark and calls showOrLoad, which delivers the item, caches it, or goes back
 * to loadNext with the remaining entries. preload runs the same path through a PreloadListener
 * that caches whatever arrives.
 */
package ads;

import android.app.Activity;

import analytics.RemoteConfigManager;
import kotlin.comparisons.ComparisonsKt;
import kotlin.ResultKt;
import app.codec.XorDecoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.settings.AdConfigGroup;
import app.settings.ConfigEntry;
import app.settings.JsonConfig;

import kotlinx.coroutines.BuildersKt;

import checks.Checks;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import adunit.AdItem;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import loaders.AdLoader;
import loaders.BannerLoader;
import loaders.InterstitialLoader;
import loaders.NativeLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import storage.ShownTimeStore;

/**
 * Implements CoroutineScope by delegating to scope, so launch(this, ...) in loadAd and preload
 * runs under a SupervisorJob on the main dispatcher, where one failing child coroutine does not
 * cancel the others.
 */
public final class AdvManager implements CoroutineScope {
    public static final AdvManager Companion = null;
    public static final AdvManager companion = null;
    public static final AdvManager INSTANCE = null;
    /**
     * Holds the one shared manager, built by InstanceFactory on the first getInstance call;
     * SYNCHRONIZED mode makes concurrent first callers block and receive the same instance.
     */
    public static final Lazy<AdvManager> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    public final CoroutineScope scope;
    public final String key;
    /**
     * Ready items per placement keyword, each list kept in descending config count by cacheAd and
     * consumed from its head by pollAd; every access in this class is under the instance lock.
     */
    public final HashMap<String, ArrayList<AdItem>> loadedAds;
    /**
     * Keywords with a loader request outstanding; only the presence of the key matters. loadNext
     * sets the mark, the loader callbacks clear it, and loadAd checks it when forceReload is true.
     * Access is guarded by this map's own monitor.
     */
    public final HashMap<String, String> inFlight;
    public final BannerLoader bannerLoader;
    public final InterstitialLoader interstitialLoader;
    public final NativeLoader nativeLoader;
    /**
     * Placement name to parsed AdConfigGroup, written by parseAdConfig under this map's monitor;
     * loadAd parses the config only while this map is empty.
     */
    public final HashMap<String, AdConfigGroup> configs;

    public AdvManager() {
        kotlinx.coroutines.Job job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus(job, MainDispatcherLoader.dispatcher);
        // Because the context uses the main dispatcher, launched tasks, and through them loadNext
        // and the loader calls, start on the Android main thread.
        scope = new ContextScope(context);
        key = XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        loadedAds = new HashMap<>();
        inFlight = new HashMap<>();
        bannerLoader = new BannerLoader();
        interstitialLoader = new InterstitialLoader();
        nativeLoader = new NativeLoader();
        configs = new HashMap<>();
    }

    // Called when a loader finishes: hands out the ad (or a cached one), or tries the next config entry.
    public static final void showOrLoad(AdvManager adManager, String keyword, AdCallback sessionTimer, Activity activity, ArrayList<ConfigEntry> configEntries, AdItem adItem, ConfigEntry configEntry) {
        AdItem candidate = adItem;
        String managerKey = adManager.key;
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        String entryId = configEntry.label;
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        Objects.toString(adItem);
        // The duration is reported as a success for any non-null result, before the time-limit
        // check, so an item that is then rejected as too soon still counts as a successful load.
        if (adItem != null) {
            sessionTimer.reportDuration(true);
        }
        boolean tooSoon = false;
        if (adItem != null) {
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            boolean usable;
            // Only time-limited items face the remote-config gate; an item without the flag is
            // usable as is.
            if (adItem.timeLimited) {
                RemoteConfigManager remoteConfigCompanion = RemoteConfigManager.Companion;
                // A remote value of exactly 1 applies the six-hour window from ShownTimeStore. Any
                // other value lets the item through with consumed set to false.
                if (RemoteConfigManager.getInstance().remoteConfig
                        .getLong(XorDecoder.xorDecode(new byte[]{}, new byte[]{})) == 1L) {
                    ShownTimeStore storeCompanion = ShownTimeStore.Companion;
                    long lastShown = ShownTimeStore.getStore().getTimestamp();
                    // less than six hours since the stored time
                    if (System.currentTimeMillis() - lastShown < 21600000L) {
                        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                        usable = false;
                    } else {
                        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                        adItem.consumed = true;
                        usable = true;
                    }
                } else {
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                    adItem.consumed = false;
                    usable = true;
                }
            } else {
                usable = true;
            }
            if (!usable) {
                tooSoon = true;
            }
        }
        // A rejected item is dropped rather than cached, and the method falls back to a cached
        // item for the keyword before trying further entries.
        if (tooSoon) {
            candidate = null;
        }
        if (candidate == null) {
            candidate = adManager.pollAd(keyword);
        }
        if (candidate != null) {
            // If the callback has already received an item, this one is stored by cacheAd for a
            // later request instead of being delivered a second time.
            if (!sessionTimer.running) {
                sessionTimer.running = true;
                sessionTimer.onEvent(candidate);
            } else {
                adManager.cacheAd(keyword, candidate);
            }
        } else {
            // When there is no usable result and nothing is cached, the next config entry is
            // tried. configEntries is the shared working list, so each retry sees one entry fewer.
            adManager.loadNext(activity, keyword, sessionTimer, configEntries);
        }
    }

    public static final AdvManager getInstance() {
        return instanceLazy.getValue();
    }

    /**
     * Bit 8 of mask forces isPreload to false and bit 0x10 forces forceReload to false; otherwise
     * the passed values are used. For example, preload passes mask 8 with false and true, so
     * loadAd receives isPreload false and forceReload true.
     */
    public static void loadAdWithDefaults(AdvManager adManager, Activity activity, String keyword, AdCallback sessionTimer, boolean isPreload, boolean forceReload, int mask) {
        adManager.loadAd(activity, keyword, sessionTimer, (mask & 8) != 0 ? false : isPreload, (mask & 0x10) != 0 ? false : forceReload);
    }

    /**
     * Turns the JSON array stored under placement into ConfigEntry objects, sorts them by count in
     * descending order, and stores them as one AdConfigGroup keyed by placement. A missing or
     * non-array value returns without touching configs.
     */
    public static final void parseAdConfig(JSONObject json, AdvManager adManager, String placement) {
        JSONArray array = json.optJSONArray(placement);
        if (array == null) {
            return;
        }
        ArrayList<ConfigEntry> entries = new ArrayList<>();
        int length = array.length();
        for (int index = 0; index < length; index++) {
            JSONObject item = array.optJSONObject(index);
            // The opt accessors return defaults for absent fields instead of throwing, so a
            // missing field does not stop the loop.
            String key = item.optString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            int count = item.optInt(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            String value = item.optString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            String id = item.optString(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            Checks.checkNotNullValue(key, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            Checks.checkNotNullValue(value, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            Checks.checkNotNullValue(id, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            entries.add(new ConfigEntry(key, value, id, count));
        }
        if (entries.size() > 1) {
            // highest count first
            CollectionsKt.sortWith(entries, new Comparator() {
                @Override
                public final int compare(Object o1, Object o2) {
                    // Counts are negated and compared ascending. For example, counts 2, 5 and 3
                    // become -2, -5 and -3, which sort to the order 5, 3, 2.
                    return ComparisonsKt.compareValues(Integer.valueOf(((ConfigEntry) o1).count * -1), Integer.valueOf(((ConfigEntry) o2).count * -1));
                }
            });
        }
        // The lock is needed because loadAd reads configs from other threads. A later call for the
        // same placement replaces the earlier group.
        synchronized (adManager.configs) {
            adManager.configs.put(placement, new AdConfigGroup(placement, 40, 10, entries));
        }
    }

    /**
     * Appends the item to the keyword's list, creating the list on first use, then re-sorts it
     * with PriorityComparator so that pollAd takes the highest-count item. The sort is stable, so
     * items with equal counts keep their arrival order.
     */
    public final synchronized void cacheAd(String key, AdItem adItem) {
        Checks.checkNotNullParameter(key, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(adItem, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));

        ArrayList<AdItem> entries = loadedAds.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            loadedAds.put(key, entries);
        }

        entries.add(adItem);

        if (entries.size() > 1) {
            CollectionsKt.sortWith(entries, new PriorityComparator<>());
        }
    }

    /**
     * Tries config entries one at a time. It removes the head entry, maps its key to a loader and
     * its value to a load method, and starts the load with a callback that returns to showOrLoad.
     * An unrecognised key or value skips the entry by recursing on the rest. A null or empty list
     * ends the chain with a logged event and a failed duration report.
     */
    public final void loadNext(Activity activity, String keyword, AdCallback sessionTimer, ArrayList<ConfigEntry> configEntries) {
        if (configEntries == null || configEntries.isEmpty()) {
            sessionTimer.logEvent(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            sessionTimer.reportDuration(false);
            return;
        }
        // remove(0) changes the caller's list. This is the copy made in loadAd, shared by every
        // callback in the same chain.
        Object removed = configEntries.remove(0);
        Checks.checkNotNullValue(removed, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        ConfigEntry configEntry = (ConfigEntry) removed;
        String network = configEntry.key;
        AdLoader loader;
        // pick the loader for the entry's key; unknown keys move on to the next entry
        switch (network.hashCode()) {
            // Each case compares the hash first and then confirms with equals against a decoded
            // string, because different strings can share a hash.
            case -995541405:
                if (!network.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                    loadNext(activity, keyword, sessionTimer, configEntries);
                    return;
                }
                loader = this.nativeLoader;
                break;
            // Two different keys both select the interstitialLoader.
            case 76100:
                if (!network.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                    loadNext(activity, keyword, sessionTimer, configEntries);
                    return;
                }
                loader = this.interstitialLoader;
                break;
            case 107876:
                if (!network.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                    loadNext(activity, keyword, sessionTimer, configEntries);
                    return;
                }
                loader = this.interstitialLoader;
                break;
            case 92668925:
                if (!network.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                    loadNext(activity, keyword, sessionTimer, configEntries);
                    return;
                }
                loader = this.bannerLoader;
                break;
            default:
                loadNext(activity, keyword, sessionTimer, configEntries);
                return;
        }
        String value = configEntry.value;
        // The value is matched with the same hash-then-equals pattern to choose loadInterstitial,
        // loadReward or loadFullAd on the chosen loader.
        int hashCode = value.hashCode();
        if (hashCode != -1052618729) {
            if (hashCode != 3417674) {
                if (hashCode == 604727084 && value.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                    XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                    // The callback captures the keyword, AdCallback, activity, remaining entries
                    // and current entry. The three callback classes differ only in which load
                    // method receives them.
                    final class InterstitialCallback extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object result) {
                            AdItem adItem = (AdItem) result;
                            // The in-flight mark is cleared before showOrLoad, because showOrLoad
                            // may call loadNext, which sets the mark again for the next entry.
                            synchronized (inFlight) {
                                inFlight.remove(keyword);
                            }
                            showOrLoad(AdvManager.this, keyword, sessionTimer, activity, configEntries, adItem, configEntry);
                            return Unit.INSTANCE;
                        }

                        public InterstitialCallback() {
                            super(1);
                        }
                    }
                    loader.loadInterstitial(activity, keyword, configEntry, sessionTimer, new InterstitialCallback());
                } else {
                    loadNext(activity, keyword, sessionTimer, configEntries);
                    return;
                }
            } else if (value.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
                XorDecoder.xorDecode(new byte[]{}, new byte[]{});
                final class RewardCallback extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object result) {
                        AdItem adItem = (AdItem) result;
                        synchronized (inFlight) {
                            inFlight.remove(keyword);
                        }
                        showOrLoad(AdvManager.this, keyword, sessionTimer, activity, configEntries, adItem, configEntry);
                        return Unit.INSTANCE;
                    }

                    public RewardCallback() {
                        super(1);
                    }
                }
                loader.loadReward(activity, keyword, configEntry, sessionTimer, new RewardCallback());
            } else {
                loadNext(activity, keyword, sessionTimer, configEntries);
                return;
            }
        } else if (value.equals(XorDecoder.xorDecode(new byte[]{}, new byte[]{}))) {
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            final class FullAdCallback extends Lambda implements Function1 {
                @Override
                public Object invoke(Object result) {
                    AdItem adItem = (AdItem) result;
                    synchronized (inFlight) {
                        inFlight.remove(keyword);
                    }
                    showOrLoad(AdvManager.this, keyword, sessionTimer, activity, configEntries, adItem, configEntry);
                    return Unit.INSTANCE;
                }

                public FullAdCallback() {
                    super(1);
                }
            }
            loader.loadFullAd(activity, keyword, configEntry, sessionTimer, new FullAdCallback());
        } else {
            loadNext(activity, keyword, sessionTimer, configEntries);
            return;
        }
        // This point is reached only after a load was started; skipped entries return earlier
        // without marking the keyword.
        synchronized (this.inFlight) {
            this.inFlight.put(keyword, keyword);
        }
    }

    /**
     * Removes and returns the head of the keyword's list, which is the highest-count cached item.
     * It returns null when the keyword has no list or an empty one. It shares the instance lock
     * with cacheAd and preload's check.
     */
    public final synchronized AdItem pollAd(String placementId) {
        Checks.checkNotNullParameter(placementId, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        ArrayList<AdItem> ads = loadedAds.get(placementId);
        if (ads == null) {
            return null;
        }
        if (ads.isEmpty()) {
            return null;
        }
        return ads.remove(0);
    }

    /**
     * Main request path. It serves a cached item if one exists; otherwise it respects the preload
     * and in-flight rules, makes sure the config is parsed, and launches a load chain over a fresh
     * copy of the keyword's entries.
     */
    public final void loadAd(Activity hostActivity, String keyword, AdCallback sessionTimer, boolean isPreload, boolean forceReload) {
        Checks.checkNotNullParameter(hostActivity, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(keyword, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        Checks.checkNotNullParameter(sessionTimer, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        AdItem cached = pollAd(keyword);
        if (cached != null) {
            // A cached item is shown with the callback and then passed to onEvent; no load is
            // started.
            cached.show(sessionTimer);
            sessionTimer.onEvent(cached);
            return;
        }
        // With isPreload true and nothing cached, the method only logs and returns, so it never
        // starts a load.
        if (isPreload) {
            sessionTimer.logEvent(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            return;
        }
        // With forceReload true, the call returns when a load for this keyword is already
        // outstanding. With false, a second chain can start alongside the first.
        if (forceReload) {
            synchronized (inFlight) {
                if (inFlight.get(keyword) != null) {
                    return;
                }
            }
        }
        // The config is parsed on first use under the instance lock, trying seven placements from
        // the same JSON. An exception stops the remaining parses, but groups stored before it stay
        // in configs.
        if (configs.isEmpty()) {
            synchronized (this) {
                JSONObject jsonObject = JsonConfig.instance.loadJson();
                if (jsonObject != null) {
                    try {
                        parseAdConfig(jsonObject, this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        parseAdConfig(jsonObject, this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        parseAdConfig(jsonObject, this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        parseAdConfig(jsonObject, this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        parseAdConfig(jsonObject, this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        parseAdConfig(jsonObject, this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                        parseAdConfig(jsonObject, this, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
                    } catch (Exception e) {
                        Checks.stringPlus(XorDecoder.xorDecode(new byte[]{}, new byte[]{}), e.getMessage());
                    }
                }
            }
        }
        // The map is still empty if loadJson returned null or none of the placements were present
        // as arrays.
        if (configs.isEmpty()) {
            sessionTimer.logEvent(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            return;
        }
        // A keyword with no parsed group is logged and ignored.
        AdConfigGroup config = configs.get(keyword);
        if (config == null) {
            sessionTimer.logEvent(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            return;
        }
        // Copying means loadNext's remove(0) shrinks only this chain's list and never the stored
        // group, so every loadAd call starts from the full ordered list.
        ArrayList<ConfigEntry> entries = new ArrayList<>();
        entries.addAll(config.items);
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAdTask(this, hostActivity, keyword, sessionTimer, entries, null));
    }

    /**
     * Starts a background load for name only when nothing is cached for it. The result reaches a
     * PreloadListener, which caches it instead of showing it.
     */
    public final void preload(Activity activity, String name) {
        Checks.checkNotNullParameter(activity, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
        XorDecoder.xorDecode(new byte[]{}, new byte[]{});
        boolean hasCached;
        // The check uses the same instance lock as cacheAd and pollAd, so it sees a consistent
        // list.
        synchronized (this) {
            hasCached = false;
            XorDecoder.xorDecode(new byte[]{}, new byte[]{});
            Collection<AdItem> entries = loadedAds.get(name);
            if (entries != null && !entries.isEmpty()) {
                hasCached = true;
            }
        }
        if (hasCached) {
            return;
        }
        // Coroutine body for preload. invokeSuspend runs loadAdWithDefaults with the captured
        // activity and name, and invoke builds a fresh task and runs it directly.
        @DebugMetadata(c = "com.tools.app.manager.simple.adver.AdvManager$preload$1", f = "AdvManager.kt", l = {}, m = "invokeSuspend")
        final class PreloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public Object invoke(Object scope, Object completion) {
                Continuation continuation = (Continuation) completion;
                PreloadTask task = new PreloadTask(continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Mask 8 forces isPreload to false, so a load actually starts. forceReload true
                // stops a duplicate when a load for name is already outstanding.
                loadAdWithDefaults(AdvManager.this, activity, name, new PreloadListener(AdvManager.this, name), false, true, 8);
                return Unit.INSTANCE;
            }

            public PreloadTask(Continuation<? super PreloadTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new PreloadTask((Continuation) completion);
            }
        }
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreloadTask(null));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    /**
     * Factory handed to the lazy holder; each invoke builds a new manager, but the SYNCHRONIZED
     * lazy calls it at most once.
     */
    public static final class InstanceFactory extends Lambda implements Function0 {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        @Override
        public Object invoke() {
            return new AdvManager();
        }

        public InstanceFactory() {
            super(0);
        }
    }

    // Orders ads by their config count, highest first.
    public static final class PriorityComparator<T> implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            // For example, counts 1 and 4 compare as -1 against -4, so the count-4 item sorts
            // first.
            return ComparisonsKt.compareValues(Integer.valueOf(((AdItem) o1).config.count * -1), Integer.valueOf(((AdItem) o2).config.count * -1));
        }
    }

    /**
     * Coroutine launched by loadAd that carries the manager, activity, keyword, callback and entry
     * list, and hands them to loadNext. Both invoke and invokeSuspend end in that same call.
     */
    @DebugMetadata(c = "com.tools.app.manager.simple.adver.AdvManager$loadAd$2", f = "AdvManager.kt", l = {}, m = "invokeSuspend")
    public static final class LoadAdTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public final AdvManager manager;
        public final Activity activity;
        public final String keyword;
        public final AdCallback sessionTimer;
        public final ArrayList<ConfigEntry> configEntries;

        @Override
        public Object invoke(Object scope, Object completion) {
            Continuation continuation = (Continuation) completion;
            AdvManager adManager = manager;
            Activity hostActivity = activity;
            String placement = keyword;
            AdCallback timer = sessionTimer;
            ArrayList<ConfigEntry> entries = configEntries;
            new LoadAdTask(adManager, hostActivity, placement, timer, entries, continuation);
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            AdvManager companion = AdvManager.Companion;
            adManager.loadNext(hostActivity, placement, timer, entries);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            AdvManager adManager = manager;
            Activity hostActivity = activity;
            String placement = keyword;
            AdCallback timer = sessionTimer;
            ArrayList<ConfigEntry> entries = configEntries;
            AdvManager companion = AdvManager.Companion;
            adManager.loadNext(hostActivity, placement, timer, entries);
            return Unit.INSTANCE;
        }

        public LoadAdTask(AdvManager manager, Activity activity, String keyword, AdCallback sessionTimer, ArrayList<ConfigEntry> configEntries, Continuation<? super LoadAdTask> completion) {
            super(2, (Continuation) completion);
            this.manager = manager;
            this.activity = activity;
            this.keyword = keyword;
            this.sessionTimer = sessionTimer;
            this.configEntries = configEntries;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Builds a new task with the same captured fields and the given continuation, so the
            // list passed to loadNext is still loadAd's copy.
            return (Continuation<Unit>) (Continuation) new LoadAdTask(manager, activity, keyword, sessionTimer, configEntries, (Continuation) completion);
        }
    }

    /**
     * Callback used by preload: any item delivered through onEvent is stored with cacheAd under
     * the preloaded key rather than shown, so a later loadAd for that key finds it through pollAd.
     */
    public static final class PreloadListener extends AdCallback {
        public final AdvManager manager;
        public final String key;

        public PreloadListener(AdvManager advManager, String str) {
            super();
            this.manager = advManager;
            this.key = str;
        }

        @Override
        public void onEvent(AdItem ad) {
            Checks.checkNotNullParameter(ad, XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            this.manager.cacheAd(this.key, ad);
        }
    }
}
