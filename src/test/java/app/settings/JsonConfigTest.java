/*
 * Checks that JsonConfig.loadJson parses the remote config value held by RemoteConfigManager. It
 * returns null when the value does not parse and a JSONObject once valid JSON is put under the
 * key.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.RemoteConfigManager;

@RunWith(RobolectricTestRunner.class)
public class JsonConfigTest {

    @Test
    public void adConfigIsTheRemoteJsonElseNone() throws Exception {
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        // Nothing fetched: the remote value and the bundled fallback are both hidden (""), neither parses.
        assertEquals("", manager.getConfigValue());
        assertNull(JsonConfig.instance.loadJson());
        // getLong returns 0 when the value is not a number.
        assertEquals(0L, manager.remoteConfig.getLong(""));

        manager.remoteConfig.values.put("", "{\"interval\":30}");
        try {
            assertEquals(30, JsonConfig.instance.loadJson().getInt("interval"));
        } finally {
            // The put is undone in finally because RemoteConfigManager is a shared singleton, and
            // a leftover value would change what later tests read.
            manager.remoteConfig.values.remove("");
        }
    }
}
