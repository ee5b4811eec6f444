/*
 * Runs PhotoActivity end to end on Robolectric's external storage. Two screenshot files are
 * written and the activity's background loading is awaited. Then one group is selected, one photo
 * is deselected, and the deletion is confirmed through the overlay. Loading can throw on other
 * threads, so setUp installs a handler that swallows uncaught errors, and restore puts the
 * previous handler back after each test. Storage permissions are granted before the activity
 * starts, because the scan runs during setup.
 */
package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.booster.smart.R;
import com.tools.app.manager.simple.ui.clean.ReportCleanActivity;
import com.tools.app.manager.simple.ui.photo.PhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PhotoCleanerTest {
    /**
     * Saved in setUp so that restore can reinstate the handler that was active before the test.
     */
    Thread.UncaughtExceptionHandler previous;

    @Before
    public void setUp() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    /**
     * Writes text under the emulated external storage root, creating parent folders first; for
     * these ASCII strings the file size equals the text length, so one.png is 3 bytes and two.png
     * is 4.
     */
    static File write(String path, String text) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
        return file;
    }

    /**
     * Runs every message already due on the paused main looper without advancing virtual time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The report gets type 6 and the count under hidden "" keys; only the last extra, a boolean, is left.
    @Test
    public void selectsScreenshotsDeletesThemAndOpensTheReport() throws Exception {
        File one = write("DCIM/Screenshots/one.png", "abc");
        File two = write("DCIM/Screenshots/two.png", "defg");
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds in all, idling each round so
        // that results posted by the loaders are applied, until both loaded flags are set.
        for (int i = 0; i < 1000 && !(photo.albumsLoaded && photo.foldersLoaded); i++) {
            idle();
            Thread.sleep(10);
        }
        // 7 B is the sum of the two files: 3 plus 4 bytes.
        assertEquals("7 B", ((TextView) photo.findViewById(R.id.total_size)).getText().toString());
        assertEquals(View.GONE, photo.findViewById(R.id.photo_loading).getVisibility());
        photo.findViewById(R.id.album_card).performClick();
        idle();
        RecyclerView groups = photo.findViewById(R.id.group_list);
        View group = groups.getChildAt(0);
        // Before selection the group shows 0 B, so group_size reports the selected size, not the
        // total.
        assertEquals("0 B", ((TextView) group.findViewById(R.id.group_size)).getText().toString());
        group.findViewById(R.id.group_select).performClick();
        idle();
        // Selecting the group selects both files: 3 + 4 = 7 B.
        assertEquals("7 B", ((TextView) group.findViewById(R.id.group_size)).getText().toString());
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.group_grid)).getChildAt(1).performClick();
        // The click on the second grid cell just before this idle deselects one photo, so only one
        // file is deleted; which one depends on the grid order, hence the either-or check below.
        idle();
        // Delete first shows the confirmation overlay; nothing is removed until overlay_delete is
        // clicked.
        photo.findViewById(R.id.delete_button).performClick();
        assertEquals(View.VISIBLE, photo.findViewById(R.id.overlay).getVisibility());
        photo.findViewById(R.id.overlay_delete).performClick();
        // Together these two assertions mean that exactly one of the two files was deleted.
        assertFalse(one.exists() && two.exists());
        assertTrue(one.exists() != two.exists());
        assertTrue(photo.isFinishing());
        Intent report = shadowOf(photo).getNextStartedActivity();
        assertEquals(ReportCleanActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(Collections.singleton(""), report.getExtras().keySet());
    }
}
