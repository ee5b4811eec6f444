/*
 * Runs ResidualScanTask and AesEncryptor.encryptHex under Robolectric and checks how each one
 * ends.
 */
package app.residue;

import android.os.Environment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scan.EventLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class ResidualScanTest {

    // The residue database is opened under the hidden name "" (the databases folder itself), so no
    // folder can be matched: the scan ends with no items.
    @Test
    public void residualScanFinishesWithoutItemsAtTheHiddenDatabaseName() {
        // A folder is created under external storage so that the scan has something to walk.
        new File(Environment.getExternalStorageDirectory(), "oldapp/cache").mkdirs();
        EventLog log = new EventLog();
        // runTasksInline is called before execute, and EventLog.idle after it, so the whole scan
        // has finished by the time of the assertion.
        EventLog.runTasksInline();

        new ResidualScanTask(log).execute();
        EventLog.idle();

        // The only event recorded is the final stop, with no item events before it.
        assertEquals(List.of("stop"), log.events);
    }

    // The random source is asked for under the hidden algorithm name "", so no key is made.
    @Test
    public void encryptHexStopsAtTheHiddenAlgorithmName() {
        assertThrows(NullPointerException.class, () -> AesEncryptor.encryptHex("5550100", "hello"));
    }
}
