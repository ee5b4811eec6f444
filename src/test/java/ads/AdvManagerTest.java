/*
 * Robolectric tests of AdvManager's ad cache and its load and preload paths. Timer records, in
 * order, each ad handed to it and each failure reason. ad(count) makes a loaded ad whose view
 * creation and destroy do nothing, differing only in the count of its ConfigEntry, which the
 * ordering test relies on.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adunit.AdItem;
import adunit.AdLoaded;
import analytics.RemoteConfigManager;
import app.settings.ConfigEntry;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvManagerTest {
    static class Timer extends AdCallback {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onEvent(AdItem item) {
            got.add(item);
        }

        @Override
        public void logEvent(String reason) {
            super.logEvent(reason);
            // The superclass runs first so its own handling still happens. The failure is then
            // stored with a prefix so it can be told apart from delivered ads in the same list.
            got.add("failed:" + reason);
        }
    }

    static AdItem ad(int count) {
        return new AdLoaded(new ConfigEntry("n", "f", "l", count)) {
            @Override
            public android.view.View createView(android.content.Context context) {
                return null;
            }

            @Override
            public void destroy() {
            }
        };
    }

    Activity activity;
    AdvManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = AdvManager.getInstance();
        // loadedAds belongs to the shared singleton, so it is emptied before each test to keep
        // cached ads from leaking between tests.
        manager.loadedAds.clear();
    }

    @Test
    public void loadWithoutConfigFailsAtOnce() {
        Timer timer = new Timer();
        AdvManager.loadAdWithDefaults(manager, activity, "", timer, true, false, 8);
        // the placement and config field names are hidden (""), so no waterfall is configured
        assertEquals(List.of("failed:"), timer.got);
    }

    @Test
    public void cachedAdIsHandedOutAndBoundToTheCaller() {
        AdItem ad = ad(1);
        manager.cacheAd("", ad);
        Timer timer = new Timer();
        manager.loadAd(activity, "", timer, true, false);
        assertEquals(List.of(ad), timer.got);
        // The handed-out ad is bound to the caller's callback.
        assertSame(timer, ad.listener);
        // Handing the ad out also removes it from the cache.
        assertNull(manager.pollAd(""));
    }

    @Test
    public void cacheOnlyLoadFailsWhenNothingIsCached() {
        Timer timer = new Timer();
        // Same call as the test above, but with nothing cached it ends in exactly one failure
        // report and no ad.
        manager.loadAd(activity, "", timer, true, false);
        assertEquals(List.of("failed:"), timer.got);
    }

    @Test
    public void cacheKeepsHighestCountFirst() {
        // The ads are added with counts 1, 5 and 3 and come back as 5, 3 and 1, so the cache
        // orders by config count, highest first, not by insertion.
        AdItem low = ad(1), high = ad(5), mid = ad(3);
        manager.cacheAd("p", low);
        manager.cacheAd("p", high);
        manager.cacheAd("p", mid);
        assertSame(high, manager.pollAd("p"));
        assertSame(mid, manager.pollAd("p"));
        assertSame(low, manager.pollAd("p"));
    }

    @Test
    public void preloadRunsAndCachesNothingWithoutConfig() {
        manager.preload(activity, "");
        // Idling the main looper runs whatever preload posted, so the assertion sees its outcome.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.pollAd(""));
    }

    @Test
    public void preloadSkipsWhenAnAdIsCached() {
        AdItem ad = ad(1);
        manager.cacheAd("", ad);
        manager.preload(activity, "");
        shadowOf(Looper.getMainLooper()).idle();
        // The cached ad is still the only one there, since the second poll is null, so preload
        // loaded nothing more.
        assertSame(ad, manager.pollAd(""));
        assertNull(manager.pollAd(""));
    }

    @Test
    public void timeLimitedAdIsHeldBackForSixHoursAfterInstall() {
        // Sets a remote config value for this test only; the finally block clears it so the shared
        // RemoteConfigManager doesn't carry it into other tests.
        RemoteConfigManager.getInstance().remoteConfig.values.put("", "1");
        try {
            AdItem cached = ad(1);
            manager.cacheAd("", cached);
            AdItem fresh = ad(2);
            fresh.timeLimited = true;
            Timer timer = new Timer();
            // The fresh time-limited ad is not shown. The callback gets the ad already in the
            // cache instead.
            AdvManager.showOrLoad(manager, "", timer, activity, new ArrayList<>(), fresh, fresh.config);
            assertEquals(List.of(cached), timer.got);
        } finally {
            RemoteConfigManager.getInstance().remoteConfig.values.clear();
        }
    }

    @Test
    public void settingsStoreKeepsDoublesUnderItsHiddenKey() {
        SettingsStore.getInstance().putDouble(2.5);
        // Reading with a default of 0 would return 0 if nothing had been written, so 2.5 proves
        // the write reached MMKV.
        assertEquals(2.5, MMKV.mmkvWithID("").decodeDouble("", 0), 0);
        // both keys are hidden (""), so the second value replaces the first
        SettingsStore.getInstance().putDoubleSecond(0.75);
        assertEquals(0.75, SettingsStore.getInstance().store.decodeDouble("", 0), 0);
        // Reference comparison: store is the very MMKV instance that the id lookup returns.
        assertTrue(SettingsStore.getInstance().store == MMKV.mmkvWithID(""));
    }
}
