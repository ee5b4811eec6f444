package app.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
    public void bundledDatabaseCopyLeavesNoEmptyFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("adv.db", app.getAssets().list("aaa")[0]);
        // the asset path prefix is hidden (""), so the copy reads "adv.db" from the assets root and finds nothing
        assertTrue(AdvDbHelper.copyAssetsWithRetry(app));
        assertFalse(new File(app.getDatabasePath("adv.db").getPath()).exists());
    }

    @Test
    public void scanReportsTheEndToTheCallback() {
        List<String> calls = new ArrayList<>();
        ScanCallback callback = (ScanCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ScanCallback.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new AdvLoadTask(callback).execute();
        shadowOf(Looper.getMainLooper()).idle();
        // the database name is hidden (""), so nothing opens and only the end is reported
        assertEquals(List.of("onBackground"), calls);
    }
}
