/*
 * Tests the junk-clean screen under Robolectric and the clean page inside MainActivity. The screen
 * is opened through its companion start helper, the file scan runs, a planted file is cleaned, and
 * the screen is reopened inside its cool-down window. Before each test a 2048-byte file is planted
 * under Download on external storage and the last-clean time is reset. Errors from other threads
 * are stored in crash by a default handler that open() installs; the tests wait on that field and
 * assert its contents.
 */
package com.tools.app.manager.simple.ui.clean;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.clean.MemoryCleaner;
import app.model.CleanType;
import bindings.ActivityCleanBinding;
import bindings.FragmentCleanBinding;
import cleaner.CleanItem;
import com.tools.app.manager.simple.ui.activity.MainActivity;
import d0.FileSizeFormatter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {
    /**
     * Holds the latest error passed to the default handler that open() installs; open() stops
     * waiting as soon as it is set.
     */
    final AtomicReference<Throwable> crash = new AtomicReference<>();
    Thread.UncaughtExceptionHandler previous;
    File junk;

    @Before
    public void setUp() throws Exception {
        // The scan runs on GlobalScope: its failure must not reach the crash kill-switch.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        // Zero puts the last clean far in the past, so open() shows the scan instead of going
        // straight to the report, as the reopen at the end of the second test does.
        CleanActivity.lastCleanMillis = 0;
        junk = new File(Environment.getExternalStorageDirectory(), "Download/old.apk");
        junk.getParentFile().mkdirs();
        // 2048 zero bytes, which later shows as 2.0 with unit KB once the file is reported as
        // found.
        Files.write(junk.toPath(), new byte[2048]);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    // Opens the screen as CleanActivity.companion.start does (report card, home shortcut) and lets the scan run.
    CleanActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CleanActivity.companion.start(host, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Installed just before the activity is built, so errors from the scan that starts during
        // creation are recorded in crash instead of reaching the saved handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash.set(error));
        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class, intent).setup().get();
        // Waits up to 200 × 25 ms, five seconds of real time, for the scan to stop with an error.
        // It then gives the main looper two seconds of virtual time to apply what the scan posted.
        for (int i = 0; i < 200 && crash.get() == null; i++) {
            Thread.sleep(25);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void scanShowsCategoriesProgressAndPathThenStopsAtTheHiddenMemoryService() throws Exception {
        CleanActivity activity = open();
        ActivityCleanBinding binding = (ActivityCleanBinding) activity.getViewBinding();

        // Six rows in the category list, with the progress bar at its full 100 once the scan's
        // updates are applied.
        assertEquals(6, binding.rvContent.getAdapter().getItemCount());
        assertEquals(100, binding.progress.getProgress());
        assertEquals("100%", binding.tvScan.getText().toString());
        assertEquals("Scanning: " + junk.getPath(), binding.tvCleaning.getText().toString());
        // killAndMeasure asks getSystemService("") for the ActivityManager: the scan never reaches onProcessFilter.
        assertTrue(crash.get() instanceof NullPointerException);
        assertEquals(MemoryCleaner.class.getName(), crash.get().getStackTrace()[0].getClassName());
        for (CleanItem item : activity.items) {
            assertTrue(item.pending);
        }
        // Rows still loading take no toggle, and the clean button stays hidden.
        assertFalse(binding.rvContent.getChildAt(1).hasOnClickListeners());
        assertEquals(View.GONE, binding.tvClean.getVisibility());
    }

    @Test
    public void cleanDeletesTheSelectedJunkThenStopsAtTheHiddenAnimation() throws Exception {
        CleanActivity activity = open();
        ActivityCleanBinding binding = (ActivityCleanBinding) activity.getViewBinding();
        // Reports the planted file as found by calling the callback directly; 2048 bytes is shown
        // as "2.0" with unit "KB".
        activity.onFileFound(junk, CleanType.APK);
        assertEquals("2.0", binding.tvNum.getText().toString());
        assertEquals("KB", binding.tvUnit.getText().toString());

        // The file is checked right after the click without any idling, so the deletion happens
        // during the click itself.
        binding.tvClean.performClick();
        assertFalse(junk.exists());
        // The last-clean stamp must be within one unit of the current clock, which proves it was
        // written by this click.
        assertTrue(FileSizeFormatter.currentTime() - CleanActivity.lastCleanMillis <= 1);
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        // After three seconds the done animation is asked for by a hidden asset name: Lottie throws,
        // on the main looper or through the coroutine's exception handler.
        crash.set(null);
        // stop holds an exception thrown out of the looper while idling, and crash holds one that
        // reached the default handler. Whichever occurred must be an IllegalStateException.
        Throwable stop = null;
        try {
            // Up to 40 rounds of 100 ms virtual time, four seconds, covers the three-second delay
            // before the done animation.
            for (int i = 0; i < 40 && crash.get() == null; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
        } catch (IllegalStateException e) {
            stop = e;
        }
        assertTrue(String.valueOf(crash.get()), (stop != null ? stop : crash.get()) instanceof IllegalStateException);
        assertEquals(View.GONE, binding.emptyView.getVisibility());

        // Cleaned less than five minutes ago: the screen goes straight to the report.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CleanActivity.companion.start(host, false);
        CleanActivity again = Robolectric.buildActivity(CleanActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // lastCleanMillis was just set by the clean, so the new screen finishes during creation
        // and starts the report instead.
        assertTrue(again.isFinishing());
        Intent report = shadowOf(again).getNextStartedActivity();
        assertEquals(ReportCleanActivity.class.getName(), report.getComponent().getClassName());
    }

    @Test
    public void cleanPageOfMainShowsTheEmptyAdSlot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching without smooth scrolling and then idling lets the pager create the clean
        // page's fragment before the fragment list is searched.
        main.viewPager.setCurrentItem(1, false);
        shadowOf(getMainLooper()).idle();
        CleanFragment page = null;
        // All attached fragments are searched by type; if more than one matches, the last
        // CleanFragment found is kept.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CleanFragment) {
                page = (CleanFragment) fragment;
            }
        }
        assertNotNull(page);
        FragmentCleanBinding binding = page.binding;
        // No ad config for the hidden placement: CleanFragmentCallback shows the empty view.
        assertFalse(page.adReady);
        assertEquals(View.VISIBLE, binding.nav.emptyView.getVisibility());
        assertEquals(View.GONE, binding.nav.loadingView.root.getVisibility());
    }
}
