/*
 * Tests RequestTracker by filling its requests set and pending list directly with FakeRequest
 * objects, whose flags record what the tracker did to them. One test unpauses a tracker through
 * clearRequests, then checks which requests get begun and how removeRequest treats owned, foreign
 * and null requests. The other test checks that restartRequests clears a running request and,
 * while paused, queues it for the next resume.
 */
package app.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.request.Request;

import java.util.List;
import java.util.Set;

import org.junit.Test;

public class RequestTrackerTest {

    /**
     * A minimal Request: begin counts calls and marks the request running, clear stops it and
     * marks it cleared, and complete is set only by the test.
     */
    static final class FakeRequest implements Request {
        boolean running, complete, cleared;
        int begun;

        public void begin() { begun++; running = true; cleared = false; }
        public void clear() { running = false; cleared = true; }
        public void pause() { running = false; }
        public boolean isRunning() { return running; }
        public boolean isComplete() { return complete; }
        public boolean isCleared() { return cleared; }
        public boolean isAnyResourceSet() { return complete; }
        public boolean isEquivalentTo(Request other) { return other == this; }
    }

    @Test
    public void resumeBeginsUnfinishedRequestsAndRemoveClearsOwnedOnes() {
        RequestTracker tracker = new RequestTracker();
        FakeRequest waiting = new FakeRequest();
        FakeRequest done = new FakeRequest();
        done.complete = true;
        ((Set<Request>) tracker.requests).add(waiting);
        ((Set<Request>) tracker.requests).add(done);
        ((List<Request>) tracker.pending).add(waiting);
        tracker.isPaused = true;

        // As the assertions below show, this call unpauses the tracker, begins the incomplete
        // request and empties pending.
        tracker.clearRequests();

        assertFalse(tracker.isPaused);
        assertEquals(1, waiting.begun);
        // The complete request is not begun again.
        assertEquals(0, done.begun);
        assertTrue(((List<Request>) tracker.pending).isEmpty());
        // toString reports the size of requests, which still holds both.
        assertTrue(tracker.toString().endsWith("{numRequests=2, isPaused=false}"));

        // Removing an owned request returns true and clears it.
        assertTrue(tracker.removeRequest(waiting));
        assertTrue(waiting.cleared);
        FakeRequest stranger = new FakeRequest();
        // A request the tracker never held returns false and is left untouched.
        assertFalse(tracker.removeRequest(stranger));
        assertFalse(stranger.cleared);
        // Null is treated as removed and returns true.
        assertTrue(tracker.removeRequest(null));
    }

    @Test
    public void restartClearsAndQueuesWhilePaused() {
        RequestTracker tracker = new RequestTracker();
        FakeRequest request = new FakeRequest();
        // begin makes the request running before the restart and sets begun to 1.
        request.begin();
        ((Set<Request>) tracker.requests).add(request);
        tracker.isPaused = true;

        tracker.restartRequests();

        assertTrue(request.cleared);
        // While paused, the restart only clears and queues the request without beginning it, so
        // begun stays at 1.
        assertEquals(1, request.begun);
        assertEquals(1, ((List<Request>) tracker.pending).size());
        tracker.clearRequests();
        // Resuming begins the queued request, so begun goes from 1 to 2.
        assertEquals(2, request.begun);
    }
}
