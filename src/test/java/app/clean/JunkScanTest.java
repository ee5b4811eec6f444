/*
 * Robolectric tests of the cleaning scans on the emulated external storage. Each test first
 * empties the storage root with clear and then plants small files with makeFile, so no test
 * depends on files left by another. The three tests cover three paths: the coroutine junk scan
 * reporting to a Recorder, the extension check that reports a match once through ScanOnceAction,
 * and the scanner's recursive listing. All of them use the shared CleanManager singleton, so state
 * set on it in one test, such as mainThread, stays for the next.
 */
package app.clean;

import android.os.Environment;

import app.callback.CleanCallback;
import app.model.CleanType;

import com.tools.app.manager.simple.App;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.ShownTimeStore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JunkScanTest {

    /**
     * Turns each callback into one string in call order, so a single assertEquals checks both
     * which events arrived and their sequence; a found file records only its CleanType, not its
     * path.
     */
    static final class Recorder implements CleanCallback {
        final List<String> events = new ArrayList<>();
        public void onScanPath(String path, String name) { events.add("path " + path); }
        public void onFileFound(File file, CleanType type) { events.add("file " + type); }
        public void onProcessFilter(long usedMemory) { events.add("memory " + usedMemory); }
        public void onScanComplete() { events.add("complete"); }
    }

    // The scans walk the first folder of the storage: it is the only one.
    static void clear(File dir) {
        // listFiles returns null for a plain file or an unreadable folder, and the null is swapped
        // for an empty array so the recursion ends at leaves.
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            // Children are emptied before they are deleted because File.delete fails on a folder
            // that still has entries; the folder passed in is kept and only its contents go.
            clear(child);
            child.delete();
        }
    }

    static File makeFile(String relative) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        // mkdirs builds every missing parent, so a path such as Download/logs/app.log works on an
        // empty storage root; each file gets three bytes so it is never empty.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    // As CleanActivity.startScan: walk the storage on a GlobalScope coroutine, events back on the main thread.
    @Test
    public void junkScanReportsPathsThenStopsAtTheHiddenMemoryService() throws Exception {
        clear(Environment.getExternalStorageDirectory());
        File log = makeFile("Download/logs/app.log");
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The scan runs on a coroutine worker thread, so its exception never reaches the test
        // thread; this handler captures it instead, and the finally block puts the earlier handler
        // back for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash.set(error));
        try {
            CleanManager manager = CleanManager.getInstance();
            // Under Robolectric the test thread is the main looper's thread, so this points the
            // manager at the thread whose looper is idled below.
            manager.mainThread = Thread.currentThread();
            Recorder recorder = new Recorder();
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new BeginScanCoroutine(manager, new ScanResultCallback(manager, recorder), false, recorder, null));
            // Polls every 50 ms for at most 100 rounds, about five seconds, and stops early once
            // the worker has crashed.
            for (int i = 0; i < 100 && crash.get() == null; i++) {
                Thread.sleep(50);
            }
            // Callbacks posted to the main looper run only when it is idled, so the recorder is
            // empty until this line.
            shadowOf(getMainLooper()).idle();

            // Exactly two path events, the folder and then the log file inside it; no file, memory
            // or complete event follows because the scan stops at the exception.
            assertEquals(List.of("path " + log.getParentFile().getPath(), "path " + log.getPath()), recorder.events);
            // getSystemService("") gives no ActivityManager: killAndMeasure throws before measuring.
            assertTrue(crash.get() instanceof NullPointerException);
            // The top stack frame must belong to MemoryCleaner, which places the failure in the
            // memory step rather than in the file walk.
            assertEquals(MemoryCleaner.class.getName(), crash.get().getStackTrace()[0].getClassName());
            // Calling killTrackedApps directly on the test thread gives the same exception, so the
            // crash does not depend on the coroutine.
            assertThrows(NullPointerException.class, () -> manager.memoryCleaner.killTrackedApps());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void checkExternalFileReportsTheFirstMatchOnce() throws Exception {
        clear(Environment.getExternalStorageDirectory());
        makeFile("Download/game.apk");
        makeFile("Download/other.apk");
        // ScanState collects what the check finds; the test reads its found flag and the static
        // lastPath afterwards.
        ScanState state = new ScanState();
        List<Boolean> shown = new ArrayList<>();
        // The lambda records each visibility flag passed to it, so the list shows how often and
        // with what value the match was announced.
        ScanOnceAction once = new ScanOnceAction("lock", state, visible -> {
            shown.add(visible);
            return Unit.INSTANCE;
        });
        Ref.BooleanRef matched = new Ref.BooleanRef();
        // The filter matches names ending in .apk and sets matched.element when it finds one.
        NameFilterCallback filter = new NameFilterCallback(".apk", matched, once);
        // runBlocking runs the check to completion on the test thread, so unlike the junk scan no
        // polling or looper idling is needed.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new CheckExternalFileCoroutine(CleanManager.getInstance(), filter, matched, once, null));

        assertTrue(matched.element);
        // Two .apk files exist but shown holds a single TRUE, so only the first match is reported.
        assertEquals(List.of(Boolean.TRUE), shown);
        assertTrue(state.found);
        // The listing order of the two files is not fixed, so the test checks only the extension
        // of lastPath and not which file was matched.
        String name = new File(ScanState.lastPath).getName();
        assertTrue(name.endsWith(".apk"));
        // The stored value joins the "lock" key and the matched file name with a semicolon, for
        // example "lock;game.apk".
        assertTrue(ShownTimeStore.getInstance().preferences.getAll().containsValue("lock;" + name));
    }

    // The scans never offer the app's own files for cleaning.
    @Test
    public void scannerLeavesOutTheAppsOwnFolder() throws Exception {
        clear(Environment.getExternalStorageDirectory());
        // Both files sit at the same depth under Android/data, so the only difference between them
        // is the package folder.
        File own = makeFile("Android/data/" + App.getInstance().getPackageName() + "/cache/own.log");
        File other = makeFile("Android/data/com.example/cache/other.log");
        List<File> found = CleanManager.getInstance().scanner.listFilesRecursive(new File(Environment.getExternalStorageDirectory(), "Android"));
        assertTrue(found.contains(other));
        assertFalse(found.contains(own));
    }
}
