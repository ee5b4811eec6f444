package app.requests;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import target.LoadTarget;

import util.CollectionUtil;

public final class TargetTracker implements LifecycleListener {
    public final Set<LoadTarget<?>> targets =
            Collections.newSetFromMap(new WeakHashMap<LoadTarget<?>, Boolean>());

    @Override
    public void onDestroy() {
        for (LoadTarget<?> target : CollectionUtil.snapshot(targets)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LoadTarget<?> target : CollectionUtil.snapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LoadTarget<?> target : CollectionUtil.snapshot(targets)) {
            target.onStop();
        }
    }
}
