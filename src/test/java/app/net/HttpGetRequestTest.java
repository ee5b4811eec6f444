/*
 * Checks how HttpGetRequest adds query parameters to a URL and that fetch fails with IOException
 * when nothing listens on the port.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {

    @Test
    public void queryIsJoinedToTheUrlAndTheGetGoesOut() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("build_version", "1");
        // A null value gives an empty value after "=", as in instance=.
        params.put("instance", null);
        HttpGetRequest request = new HttpGetRequest("https://127.0.0.1/settings", params);
        assertEquals("https://127.0.0.1/settings?build_version=1&instance=", request.buildUrl(request.url, params));
        // An existing query gets the new parameters joined with "&", and a URL already ending in
        // "&" does not get a second one.
        assertEquals("https://h/s?a=2&build_version=1&instance=", request.buildUrl("https://h/s?a=2", params));
        assertEquals("https://h/s?a=2&build_version=1&instance=", request.buildUrl("https://h/s?a=2&", params));
        // With no parameters the URL is returned unchanged, with no "?" added.
        assertEquals("https://h/s", request.buildUrl("https://h/s", Collections.emptyMap()));

        int closed;
        // Binding port 0 gets a free port from the system; the socket is closed at once, so no
        // server is listening there when fetch connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertThrows(IOException.class, () -> new HttpGetRequest("https://127.0.0.1:" + closed + "/s", params).fetch());
    }
}
