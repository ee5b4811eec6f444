/*
 * Tests the scan-session bridge lambdas that run the media scanner and forward its results to
 * listeners. Sink records every callback as a string and keeps the found items and groups.
 * ScanSession keeps its results in static lists, so setUp clears them and switches EventLog to run
 * tasks inline before each test. One test follows the screenshot scan and its error path, the
 * other the grouping of files with the same content and its failure path.
 */
package app.feedback.bridge;

import android.os.Environment;

import com.tools.app.manager.simple.App;

import grouping.FileGroup;
import images.PhotoItem;
import media.MediaKind;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scan.EventLog;
import scan.Scanner;
import video.VideoItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /**
     * One object serves as both listener types; onGroups keeps the list it is given and adds no
     * event string.
     */
    static final class Sink implements ScanSession.Listener, ScanSession.GroupListener {
        final List<String> events = new ArrayList<>();
        final List<VideoItem> items = new ArrayList<>();
        List<FileGroup> groups;
        public void onFinished(MediaKind kind) { events.add("finished " + kind); }
        public void onScreenshots(List<VideoItem> screenshots) { events.add("screenshots " + screenshots.size()); }
        public void onError(int code, Throwable error) { events.add("error " + code); }
        public void onPause() { events.add("pause"); }
        public void onItemFound(MediaKind kind, VideoItem item) { events.add("item " + kind); items.add(item); }
        public void onStart() { events.add("start"); }
        public void onGroups(List<FileGroup> found) { groups = found; }
        public void onFailed(int code) { events.add("failed " + code); }
    }

    Sink sink = new Sink();

    static File makeFile(String relative, byte[] data) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
        return file;
    }

    @Before
    public void setUp() {
        // ScanSession's lists are static and outlive a test, so they are emptied here to keep
        // results from one test out of the next.
        EventLog.runTasksInline();
        ScanSession.screenshots.clear();
        ScanSession.groups.clear();
        ScanSession.groupEntries.clear();
    }

    @Test
    public void listenerGetsTheScreenshotsOfTheSessionScans() throws Exception {
        File shot = makeFile("Pictures/Screenshots/shot1.png", new byte[]{1, 2, 3, 4});

        // A scanner with code 0 starts the session scan, and EventLog.idle then runs the queued
        // work so all callbacks have fired before the asserts.
        new ListenerLambda(sink).invoke(new Scanner(App.getInstance()), 0);
        EventLog.idle();

        // Start comes first and the screenshot summary last; the finished events for each media
        // kind may come in any order between them.
        assertEquals("start", sink.events.get(0));
        assertTrue(sink.events.containsAll(List.of("finished AUDIO", "finished VIDEO", "item SCREENSHOT", "finished SCREENSHOT")));
        assertEquals("screenshots 1", sink.events.get(sink.events.size() - 1));
        assertEquals(shot.getPath(), ScanSession.screenshots.get(0).path);
        // Items reported by the scan are not preselected.
        assertFalse(sink.items.get(0).selected);

        // With no scanner and code 7 the lambda reports only an error carrying that code.
        new ListenerLambda(sink).invoke(null, 7);
        assertEquals("error 7", sink.events.get(sink.events.size() - 1));
    }

    @Test
    public void groupedScanCollectsSameFilesDeselected() throws Exception {
        // a and b hold the same bytes in different folders with the extension in different case,
        // while c differs in its last byte, so exactly one group of two is expected.
        byte[] photo = {9, 8, 7, 6, 5};
        File a = makeFile("DCIM/Camera/a.jpg", photo);
        File b = makeFile("Pictures/b.JPG", photo);
        makeFile("Pictures/c.jpg", new byte[]{9, 8, 7, 6, 4});

        new SessionCollectorLambda(sink).invoke(new Scanner(App.getInstance()), 0);
        EventLog.idle();

        assertEquals(1, sink.groups.size());
        FileGroup group = sink.groups.get(0);
        // Both the group and each of its entries start deselected.
        assertFalse(group.selected);
        List<String> paths = new ArrayList<>();
        for (PhotoItem entry : ScanSession.groupEntries) {
            assertFalse(entry.selected);
            paths.add(entry.path);
        }
        assertTrue(paths.containsAll(List.of(a.getPath(), b.getPath())) && paths.size() == 2);

        new SessionCollectorLambda(sink).invoke(null, 3);
        // Group results go only to onGroups, so the events list holds just the failure code.
        assertEquals(List.of("failed 3"), sink.events);
    }
}
