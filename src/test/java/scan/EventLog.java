/*
 * Implements ScanCallback as a recorder: each callback appends a short label to events, and the
 * item, metric and snapshot callbacks also keep their payload in items, metrics or residues, so a
 * test can check both the order of the callbacks and what they carried. Nothing is filtered or
 * merged, so a callback fired twice shows up twice. The static helpers make AsyncTask-based scans
 * finish within one test method.
 */
package scan;


import app.adv.AdvBean;
import app.files.FileBeanBatch;
import app.files.TypedFileBean;
import app.residue.ResidualBean;

import java.util.ArrayList;
import java.util.List;

import media.MediaKind;
import model.CleanProgress;
import report.ScanReport;
import video.VideoItem;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

// Test helper: records the scan events in the order they arrive.
public class EventLog implements ScanCallback {
    /**
     * One label per callback, with the kind or error code folded in: onError(3, e) adds "error 3"
     * and the Throwable itself is not kept.
     */
    public final List<String> events = new ArrayList<>();
    public final List<VideoItem> items = new ArrayList<>();
    public final List<CleanProgress> metrics = new ArrayList<>();
    public final List<ResidualBean> residues = new ArrayList<>();

    // Runs AsyncTask backgrounds at once on the calling thread; idle() then delivers the results.
    public static void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        // Drains the main looper queue; until this runs, results posted back to the main thread
        // stay pending and their events are not in the lists yet.
        shadowOf(getMainLooper()).idle();
    }

    public void onFinished(MediaKind kind) { events.add("finished " + kind); }
    public void onError(int code, Throwable error) { events.add("error " + code); }
    public void onPause() { events.add("pause"); }
    /**
     * Each item lands in items in the same order as its "item KIND" label in events, so the two
     * lists can be read side by side.
     */
    public void onAttachmentAdded(MediaKind kind, VideoItem item) { events.add("item " + kind); items.add(item); }
    public void onEvent(AdvBean advBean) { events.add("adv"); }
    public void onRecord(ScanReport report) { events.add("record"); }
    public void onMetric(CleanProgress progress) { events.add("metric"); metrics.add(progress); }
    public void onTrace(TypedFileBean bean) { events.add("trace"); }
    public void onResume() { events.add("resume"); }
    public void onStop() { events.add("stop"); }
    public void onSnapshot(ResidualBean residualBean) { events.add("snapshot"); residues.add(residualBean); }
    public void onBackground() { events.add("background"); }
    public void onForeground() { events.add("foreground"); }
    public void onLowMemory() { events.add("lowMemory"); }
    public void onTrimMemory() { events.add("trimMemory"); }
    public void onStart() { events.add("start"); }
    public void onBreadcrumb(FileBeanBatch batch) { events.add("breadcrumb"); }
    public void onNetworkRequest(TypedFileBean bean) { events.add("networkRequest"); }
    public void onDestroy() { events.add("destroy"); }
}
