/*
 * Checks that TargetTracker forwards onStart, onStop and onDestroy to every target in its list.
 * CountingTarget appends each event name to a string, so a single comparison checks both the
 * events and their order.
 */
package app.requests;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.junit.Test;

public class TargetTrackerTest {

    static final class CountingTarget extends CustomTarget<Object> {
        String events = "";

        public void onResourceReady(Object resource, Transition<? super Object> transition) {}
        public void onLoadCleared(Drawable placeholder) {}
        public void onStart() { events += "start "; }
        public void onStop() { events += "stop "; }
        public void onDestroy() { events += "destroy "; }
    }

    @Test
    public void lifecycleEventsReachEveryTarget() {
        // Both targets are added straight to the list, and each must receive all three calls.
        TargetTracker tracker = new TargetTracker();
        CountingTarget first = new CountingTarget();
        CountingTarget second = new CountingTarget();
        tracker.targets.add(first);
        tracker.targets.add(second);

        tracker.onStart();
        tracker.onStop();
        tracker.onDestroy();

        assertEquals("start stop destroy ", first.events);
        assertEquals("start stop destroy ", second.events);
    }
}
