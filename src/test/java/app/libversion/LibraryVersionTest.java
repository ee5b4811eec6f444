/*
 * Checks the user agent built from registered library versions: first from the components alone,
 * then with a version added to the global VersionStore, which must come after them.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.tools.app.manager.simple.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import components.ComponentApp;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionTest {

    @Test
    public void registeredVersionsMakeTheUserAgent() {
        String agent = ComponentApp.getInstance().components.get(UserAgentSource.class).getUserAgent();
        // Both sides are compared as sets of space-separated name/version pairs, so the order of
        // the component entries does not matter.
        assertEquals(new HashSet<>(Arrays.asList("fire-android/" + Build.VERSION.SDK_INT,
                "android-target-sdk/" + App.getInstance().getApplicationInfo().targetSdkVersion)),
                new HashSet<>(Arrays.asList(agent.split(" "))));

        // Versions registered outside the components come after them.
        synchronized (VersionStore.instance.versions) {
            // The entry is added while holding the versions list's lock.
            VersionStore.instance.versions.add(new LibraryVersion("kotlin", "1.9.24"));
        }
        try {
            String withGlobal = ComponentApp.getInstance().components.get(UserAgentSource.class).getUserAgent();
            // The global entry is joined after the component entries with one space, in
            // name/version form.
            assertEquals(agent + " kotlin/1.9.24", withGlobal);
        } finally {
            // The store is a shared instance, so it is emptied in finally to keep the entry out of
            // other tests.
            VersionStore.instance.versions.clear();
        }
    }
}
