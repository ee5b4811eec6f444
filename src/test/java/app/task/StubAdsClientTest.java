/*
 * Checks that StubAdsClient refuses a request made through Y0 and reports code 1 to the listener
 * given to n3 only once the main looper runs.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StubAdsClientTest {
    @Test
    public void liteClientRefusesTheRequestAndTellsTheListenerLater() {
        List<Integer> codes = new ArrayList<>();
        StubAdsClient client = new StubAdsClient();
        client.n3(codes::add);
        assertFalse(client.Y0(null));
        // Nothing is reported during the Y0 call itself; the code arrives only after idling.
        assertEquals(List.of(), codes);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), codes);
    }
}
