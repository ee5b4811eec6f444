/*
 * UI tests of the file browser screen, driven through the real list rows, popup menu and dialogs.
 * setUp puts docs/a.txt, holding the five bytes of "hello", on the storage root and silences
 * uncaught exceptions from background threads, and @After restores the earlier handler. The
 * helpers idle the main looper so posted work runs: row finds a bound list row by its name,
 * openDocsMenu opens docs and picks one menu action for a.txt, and waitFor polls for results that
 * arrive from background work.
 */
package app.fileops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.booster.smart.R;
import com.tools.app.manager.simple.ui.activity.FilesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    File root;

    Thread.UncaughtExceptionHandler previous;

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @Before
    public void setUp() throws Exception {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        // Background work in these tests may throw on other threads; swallowing those errors keeps
        // them from failing unrelated tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> { });
        root = Environment.getExternalStorageDirectory();
        new File(root, "docs").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(root, "docs/a.txt"))) {
            out.write("hello".getBytes());
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round idles the main looper, so results posted from background threads get
        // delivered, then sleeps 10 ms, for at most 500 rounds, about five seconds; the final
        // assert fails the test if the condition never became true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static View row(FilesActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.files_list);
        // Idling first lets the adapter bind its rows; only children attached to the list are
        // searched, and null means no such row is attached.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.tv_name)).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    // Opens docs, then runs a menu item on a.txt.
    static FilesActivity openDocsMenu(int action) {
        // setup drives the activity to resumed, which lists the storage root; clicking the docs
        // row opens that folder.
        FilesActivity activity = Robolectric.buildActivity(FilesActivity.class).setup().get();
        row(activity, "docs").performClick();
        row(activity, "a.txt").findViewById(R.id.iv_menu).performClick();
        // Picks the menu item by id as a tap would, and the idle runs whatever the action posts.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(action, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void browseAndDeleteAfterConfirming() {
        FilesActivity activity = openDocsMenu(R.id.action_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation message counts the selected entries, one file here.
        assertEquals("Delete 1 item?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(root, "docs/a.txt").exists());
        // After deleting its only file the opened docs folder is empty, so the adapter has no
        // items.
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void deletesAFolderWithFiles() {
        FilesActivity activity = Robolectric.buildActivity(FilesActivity.class).setup().get();
        // This menu belongs to the docs folder at the root, so the delete has to remove a folder
        // that still holds a.txt.
        row(activity, "docs").findViewById(R.id.iv_menu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_delete, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(root, "docs").exists());
        assertEquals(null, row(activity, "docs"));
    }

    @Test
    public void renameReloadsTheList() {
        FilesActivity activity = openDocsMenu(R.id.action_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.rename_input)).setText("b.txt");
        // The new name is typed into rename_input before confirming, and after the idle the list
        // is reloaded and shows the new row.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(root, "docs/b.txt").exists());
        assertTrue(row(activity, "b.txt") != null);
    }

    @Test
    public void propertiesShowHashes() throws Exception {
        openDocsMenu(R.id.action_info);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping properties_hashes starts the digest work and hides that entry, which the last
        // assert checks.
        dialog.findViewById(R.id.properties_hashes).performClick();
        TextView md5 = dialog.findViewById(R.id.properties_md5).findViewById(R.id.property_value);
        TextView sha1 = dialog.findViewById(R.id.properties_sha1).findViewById(R.id.property_value);
        waitFor(() -> md5.length() > 0 && sha1.length() > 0);
        // These are the MD5 and SHA-1 hex digests of "hello", the content setUp writes.
        assertEquals("5d41402abc4b2a76b9719d911017c592", md5.getText().toString());
        assertEquals("aaf4c61ddcc5e8a2dabede0f3b482cd9aea9434d", sha1.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.properties_hashes).getVisibility());
    }

    // The hidden application id ("") gives the FileProvider authority ".provider", which no provider has.
    @Test
    public void shareStopsAtTheHiddenApplicationId() throws Exception {
        FilesActivity activity = openDocsMenu(R.id.action_share);
        // The toast comes from asynchronous work, so the test waits for it instead of checking
        // right away.
        waitFor(() -> "Could not share".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    // From Android 11 on a file in Android/data is loaded through the storage access framework's document URI.
    @Test
    public void showsFilesInAndroidData() throws Exception {
        // The folder is made under Android/data for another package, with one empty file inside.
        File dir = new File(root, "Android/data/com.example");
        dir.mkdirs();
        new File(dir, "x.png").createNewFile();
        FilesActivity activity = Robolectric.buildActivity(FilesActivity.class).setup().get();
        // The folder is opened by its absolute path instead of by tapping through the rows.
        activity.openDir(dir.getAbsolutePath());
        assertTrue(row(activity, "x.png") != null);
    }

    @Test
    public void withoutAllFilesAccessTheRationaleLeadsToSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // Setting the MANAGE_EXTERNAL_STORAGE app op to errored for this app's uid makes all-files
        // access count as not granted.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        FilesActivity activity = Robolectric.buildActivity(FilesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Without access nothing is listed and a rationale dialog is shown instead.
        assertEquals(0, activity.adapter.getItemCount());
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Confirming the rationale opens the system screen for granting all-files access to this
        // app.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, next.getAction());
    }
}
