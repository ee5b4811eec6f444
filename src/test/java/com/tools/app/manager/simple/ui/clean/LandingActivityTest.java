/*
 * Tests the landing screen that hosts the boost, CPU cooler and battery saver features. The
 * feature is chosen by the int type that LandingActivity.start puts in its intent: 1 for boost, 2
 * for CPU cooler and 3 for battery saver, as these tests use them. The screen runs at a fixed
 * 360x800 dp. Each test opens it from the intent the start helper fires, then checks the texts,
 * the quit prompt, the app-list selection count, the native ad slot, and where a feature ends with
 * an exception.
 */
package com.tools.app.manager.simple.ui.clean;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import ads.AdvManager;
import app.deviceinfo.AppEntry;
import app.notify.ReceiverRegistrar;
import bindings.LandingBinding;
import loaders.AdLoader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LandingActivityTest {

    // Opens the screen with the intent LandingActivity.start gives the report cards and the home shortcuts.
    static ActivityController<LandingActivity> start(int type) {
        // A plain host activity captures the intent the start helper fires. The controller is
        // returned, not the activity, so a test can drive the later lifecycle.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LandingActivity.start(host, type);
        return Robolectric.buildActivity(LandingActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    /**
     * Opens the screen for the given type and returns the activity already set up to resumed.
     */
    static LandingActivity open(int type) {
        return start(type).get();
    }

    @Test
    public void cpuCoolerShowsTheTemperatureAndAsksBeforeQuitting() {
        LandingActivity activity = open(2);
        LandingBinding binding = LandingActivity.getBinding(activity);
        // Idling lets the work posted during creation, such as the temperature and the app list,
        // land before the checks.
        shadowOf(getMainLooper()).idle();

        assertEquals("CPU Cooler", binding.back.getText().toString());
        // The temperature text must be a whole number made only of digits.
        assertTrue(binding.tv1.getText().toString().matches("\\d+"));
        assertEquals("Current temperature", binding.tv2.getText().toString());
        assertEquals(View.GONE, binding.progress.getVisibility());
        assertEquals("Cool Down", binding.action.getText().toString());
        // LauncherPackages asks for the hidden action "": no app is listed.
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals("Apps causing heat (0)", binding.desc.getText().toString());
        // No ad config for the hidden placement: the native slot shows its empty view.
        assertEquals(View.VISIBLE, binding.includeNav.emptyView.getVisibility());
        assertEquals(View.GONE, binding.includeNav.loadingView.root.getVisibility());

        // Pressing the title's back button while not optimising shows the quit prompt instead of
        // leaving.
        binding.back.performClick();
        assertEquals(View.VISIBLE, binding.layoutQuit.root.getVisibility());
        assertEquals("CPU will not be cooled down if you quit now.", binding.layoutQuit.content.getText().toString());
        assertEquals("Quit", binding.layoutQuit.cancel.getText().toString());
        // System back with the prompt open only closes the prompt and keeps the screen open.
        activity.onBackPressed();
        assertEquals(View.GONE, binding.layoutQuit.root.getVisibility());
        assertFalse(activity.isFinishing());
        binding.back.performClick();
        // The prompt's cancel button, labelled "Quit", is what actually finishes the screen.
        binding.layoutQuit.cancel.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void batterySaverOptimiseStopsAtTheHiddenMemoryService() {
        LandingActivity activity = open(3);
        LandingBinding binding = LandingActivity.getBinding(activity);
        // The remaining-battery figure must equal ReceiverRegistrar.limit as it reads when the
        // assertion runs.
        assertEquals(String.valueOf(ReceiverRegistrar.limit), binding.tv1.getText().toString());
        assertEquals("Remaining battery", binding.tv2.getText().toString());
        assertEquals("Save Power Now", binding.action.getText().toString());

        // killTrackedApps asks getSystemService("") for the ActivityManager and gets none.
        NullPointerException stop = assertThrows(NullPointerException.class, () -> binding.action.performClick());
        assertEquals("killTrackedApps", stop.getStackTrace()[0].getMethodName());
        // State set before the exception survives it: the loading flag stays on, and the overlay
        // and animation views stay shown.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isLoading);
        assertEquals(View.VISIBLE, binding.bgAll.getVisibility());
        assertEquals(View.VISIBLE, binding.vAnim.getVisibility());
        // While optimising, back leaves without the quit prompt.
        activity.onBackPressed();
        assertEquals(View.GONE, binding.layoutQuit.root.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void boostStopsAtTheHiddenMemInfoFile() {
        // MemoryStats.getTotalMemory opens RandomAccessFile("", ""): the mode "" is refused.
        assertThrows(IllegalArgumentException.class, () -> open(1));
    }

    @Test
    public void toggleOneAndSelectAllSetTheActionAndTheCount() {
        LandingActivity activity = open(2);
        LandingBinding binding = LandingActivity.getBinding(activity);
        // What onCreate lists when the launcher query answers: every app selected.
        AppEntry maps = new AppEntry("Maps", new ColorDrawable(0xFF00AA00), false, 4);
        AppEntry mail = new AppEntry("Mail", new ColorDrawable(0xFF0000AA), false, 4);
        // The adapter and cachedApps are given the same list object, so a toggle is visible
        // through either of them.
        activity.adapter.items = new ArrayList<>(Arrays.asList(maps, mail));
        LandingActivity.cachedApps = activity.adapter.items;
        activity.adapter.notifyDataSetChanged();
        // Idling lets the RecyclerView lay out both rows before getChildAt reads them.
        shadowOf(getMainLooper()).idle();

        View row = binding.rv.getChildAt(0);
        // One click on the Maps row's select icon deselects it: the count drops from 2 to 1, and
        // the action stays enabled while anything remains selected.
        row.findViewById(com.manager.booster.smart.R.id.iv_select).performClick();
        assertFalse(maps.visible);
        assertFalse(row.findViewById(com.manager.booster.smart.R.id.iv_select).isSelected());
        assertTrue(binding.action.isEnabled());
        assertEquals("Apps causing heat (1)", binding.desc.getText().toString());
        // Deselecting Mail as well leaves zero selected, which disables the action.
        binding.rv.getChildAt(1).findViewById(com.manager.booster.smart.R.id.iv_select).performClick();
        assertFalse(binding.action.isEnabled());
        assertEquals("Apps causing heat (0)", binding.desc.getText().toString());

        // Select all marks every entry again, so the count returns to the list size of 2 and the
        // action is re-enabled.
        binding.selectAll.performClick();
        assertTrue(maps.visible && mail.visible);
        assertTrue(binding.action.isEnabled());
        assertEquals("Apps causing heat (2)", binding.desc.getText().toString());
    }

    @Test
    public void aCachedNativeAdFillsTheSlotUntilTheScreenCloses() {
        AdLoader.NativeAd ad = new AdLoader.NativeAd(null);
        // Cached before the screen opens, so the slot takes this ad from the cache when the screen
        // is created.
        AdvManager.getInstance().cacheAd("", ad);
        ActivityController<LandingActivity> controller = start(2);
        LandingActivity activity = controller.get();
        LandingBinding binding = LandingActivity.getBinding(activity);

        assertSame(ad, activity.loadedAd);
        assertEquals(View.VISIBLE, binding.includeNav.adView.getVisibility());
        assertEquals(1, binding.includeNav.adView.getChildCount());
        assertEquals(View.GONE, binding.includeNav.emptyView.getVisibility());
        // Destroying the screen must clear the ad's view, so the ad no longer refers to the
        // destroyed layout.
        controller.pause().stop().destroy();
        assertEquals(null, ad.view);
    }
}
