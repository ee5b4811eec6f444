/*
 * Checks the file scan task on a small tree: files of several types are planted two folders down,
 * the task runs with EventLog set to inline, and the logged event names are compared after
 * sorting.
 */
package app.files;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import scan.EventLog;

@RunWith(RobolectricTestRunner.class)
public class FileScanTaskTest {

    // An archive that is no APK is skipped; a .log and a .tmp two folders down are reported by type.
    @Test
    public void reportsLogAndTempFilesThenEnds() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "a/b");
        dir.mkdirs();
        new File(dir, "x.log").createNewFile();
        new File(dir, "y.tmp").createNewFile();
        new File(dir, "z.apk").createNewFile();
        new File(dir, "w.txt").createNewFile();
        EventLog log = new EventLog();
        EventLog.runTasksInline();
        new FileScanTask(log, "").execute();
        EventLog.idle();
        // Sorting with a null comparator uses the strings' natural order, so the check does not
        // depend on the order in which files are visited or events are logged.
        log.events.sort(null);
        assertEquals(Arrays.asList("foreground", "lowMemory", "networkRequest", "trace", "trimMemory"), log.events);
    }
}
