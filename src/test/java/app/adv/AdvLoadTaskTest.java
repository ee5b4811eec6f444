/*
 * Robolectric tests of the ad database setup and the AdvLoadTask scan. The bundled adv.db must
 * already sit in the app's database path once the application has started, with the expected
 * columns in tables a, b and c. Copying into a folder that doesn't exist must report failure. Run
 * inline on the test thread, the task must call only its finishing callback.
 */
package app.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import scan.ScanCallback;

@RunWith(RobolectricTestRunner.class)
public class AdvLoadTaskTest {
    @Test
    public void startCopiesTheBundledDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        // The test runs no copy step itself, so the file comes from application start-up.
        File copied = app.getDatabasePath("adv.db");
        assertTrue(copied.exists());
        SQLiteDatabase database = SQLiteDatabase.openDatabase(copied.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals("a,b,c,d", columns(database, "a"));
        assertEquals("b,c,d", columns(database, "b"));
        assertEquals("a,b,c,d,e", columns(database, "c"));
        database.close();
    }

    @Test
    public void copyIntoAMissingFolderIsAFailure() {
        Application app = RuntimeEnvironment.getApplication();
        Context missingFolder = new ContextWrapper(app) {
            @Override
            public File getDatabasePath(String name) {
                // The missing folder is never created here, so the copy has nowhere to write.
                return new File(app.getCacheDir(), "missing/" + name);
            }
        };
        assertFalse(AdvDbHelper.copyAssetsWithRetry(missingFolder));
    }

    private static String columns(SQLiteDatabase database, String table) {
        // try-with-resources closes the cursor, and the column names are joined in table order.
        try (Cursor cursor = database.rawQuery("select * from " + table, null)) {
            return String.join(",", cursor.getColumnNames());
        }
    }

    @Test
    public void scanReportsTheEndToTheCallback() {
        List<String> calls = new ArrayList<>();
        // The proxy records the name of each method called on ScanCallback and returns null, so it
        // suits only methods that return void or an object.
        ScanCallback callback = (ScanCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ScanCallback.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // Background work runs on the calling thread, and idling the main looper then delivers the
        // results posted to it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new AdvLoadTask(callback).execute();
        shadowOf(Looper.getMainLooper()).idle();
        // the database name is hidden (""), so nothing opens and only the end is reported
        assertEquals(List.of("onBackground"), calls);
    }
}
