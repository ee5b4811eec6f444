/*
 * Relays the start, stop and destroy lifecycle events to each target in a weak set, so targets no
 * longer referenced elsewhere drop out on their own.
 */
package app.requests;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.manager.LifecycleListener;

public final class TargetTracker implements LifecycleListener {
    public final Set<Target<?>> targets =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    @Override
    public void onDestroy() {
        // Each event iterates a snapshot, so a target can be added or removed while the others are
        // being notified.
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStop();
        }
    }
}
