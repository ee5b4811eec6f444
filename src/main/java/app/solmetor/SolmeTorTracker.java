package app.solmetor;

import android.content.Context;

import logging.Logger;

import constraints.BatteryChargingController;
import constraints.BatteryNotLowController;
import constraints.ConstraintController;
import constraints.NetworkConnectedController;
import constraints.NetworkNotRoamingController;
import constraints.NetworkStateController;
import constraints.NetworkUnmeteredController;
import constraints.StorageNotLowController;

import workspec.WorkSpec;

import executor.TaskExecutor;

/**
 * Listens for constraint changes.
 */
public class SolmeTorTracker implements ConstraintController.OnConstraintUpdatedCallback {

    /**
     * Log tag built through Logger.tagWithPrefix, so it shares the prefix of the other logger
     * tags.
     */
    public static final String TAG = Logger.tagWithPrefix("SolmeTorTracker");

    public final SolmeTorListener listener;
    public final ConstraintController[] controllers;
    public final Object lock;

    public SolmeTorTracker(Context context, TaskExecutor taskExecutor,
                                  SolmeTorListener listener) {
        // The controllers get the application context rather than the caller's, so they do not
        // hold on to a short-lived context.
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        controllers = new ConstraintController[]{
                new BatteryNotLowController(appContext, taskExecutor),
                new BatteryChargingController(appContext, taskExecutor),
                new NetworkStateController(appContext, taskExecutor),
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
        // Reads under the same lock as replaceWorkSpecs and reset, so it never sees a controller
        // whose ids are half replaced.
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                Object currentValue = controller.currentValue;
                // A null currentValue counts as not constraining. Work is blocked only by a
                // controller that has a value, finds it constraining, and tracks this id.
                if (currentValue != null && controller.isConstrained(currentValue)
                        && controller.matchingWorkSpecIds.contains(workSpecId)) {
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
        // Three passes: detach every callback, replace the ids in every controller, then attach
        // this tracker again.
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }

            for (ConstraintController controller : controllers) {
                controller.replaceWorkSpecs(workSpecs);
            }

            for (ConstraintController controller : controllers) {
                // After the first pass every callback is null, so this always attaches, passing
                // the current value for the new id set.
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Clears the tracked workSpec ids of every controller that still has some.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // A controller with no ids is skipped, so removeListener runs at most once per
                // controller for each set of tracked ids.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
