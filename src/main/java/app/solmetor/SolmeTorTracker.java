/*
 * Combines seven WorkManager constraint controllers into one view of whether work may run.
 * replaceWorkSpecs hands every controller the set of specs to watch. The controllers then call
 * back into onConstraintMet or onConstraintNotMet. Met updates are filtered so that only ids no
 * controller still holds back reach the WorkConstraintsCallback. All access goes through one lock,
 * and because Java monitors are reentrant, onConstraintMet can call isNotConstrained while already
 * holding it.
 */
package app.solmetor;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Listens for constraint changes.
 */
public class SolmeTorTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("SolmeTorTracker");

    public final WorkConstraintsCallback listener;
    public final ConstraintController[] controllers;
    /**
     * Guards the controllers array contents and every callback into the listener.
     */
    public final Object lock;

    public SolmeTorTracker(Context context, TaskExecutor taskExecutor,
                                  WorkConstraintsCallback listener) {
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        controllers = new ConstraintController[]{
                new BatteryNotLowController(appContext, taskExecutor),
                new BatteryChargingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor)
        };
        lock = new Object();
    }

    /**
     * Checks if a workSpec does not have constraints.
     *
     * @param workSpecId The {@link WorkSpec} id to check
     * @return {@code true} If the {@link WorkSpec} is not constrained
     */
    public boolean isNotConstrained(String workSpecId) {
        // Stops at the first controller that constrains the id and logs its class name.
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Replaces the list of workSpec ids to track. In response, it updates the callbacks.
     *
     * @param workSpecs The list of WorkSpecIds to watch for state changes.
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        // Callbacks are detached before any controller gets the new specs and reattached only
        // after all have them. This way no update reaches this tracker while the controllers hold
        // a mix of old and new sets.
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                controller.setCallback(null);
            }

            for (ConstraintController controller : controllers) {
                controller.replace(workSpecs);
            }

            for (ConstraintController controller : controllers) {
                controller.setCallback(this);
            }
        }
    }

    /**
     * Clears the tracked workSpec ids of every controller that still has some.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                controller.reset();
            }
        }
    }

    // Forwards to the listener the ids that no controller holds back.
    @Override
    public void onConstraintMet(java.util.List<String> workSpecIds) {
        // A single controller reporting "met" is not enough, so each id is rechecked against all
        // controllers. For example, with ids [a, b] and b still held by the battery controller,
        // the listener receives [a]. An empty input still calls the listener with an empty list.
        synchronized (lock) {
            java.util.List<String> unconstrained = new java.util.ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (isNotConstrained(workSpecId)) {
                    unconstrained.add(workSpecId);
                }
            }
            if (listener != null) {
                listener.onAllConstraintsMet(unconstrained);
            }
        }
    }

    @Override
    public void onConstraintNotMet(java.util.List<String> workSpecIds) {
        // Forwarded unfiltered, because one unmet constraint is enough to stop an id.
        synchronized (lock) {
            if (listener != null) {
                listener.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }
}
