/*
 * Serves as one of three helpers, chosen by the constructor and recorded in type: 0 tracks Glide
 * requests, 1 forwards a result to a queue, 2 builds tasks. The two Object fields change meaning
 * with the mode, so each method casts them and works only on an instance built by the matching
 * constructor; any other instance fails with ClassCastException. In tracking mode requests is a
 * weak set of live requests and pending is a list of requests held back while paused. isPaused
 * decides whether a restart begins a request or queues it.
 */
package app.requests;

import ads.ListBuilder;
import ads.PendingResult;
import ads.ResultCallback;
import ads.ResultQueue;
import ads.SourceGroup;
import ads.Task;
import ads.TaskFactory;
import ads.TaskFilter;
import ads.TaskOptions;
import ads.TaskSource;

import com.google.android.gms.internal.ads.oo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.Request;

import com.bumptech.glide.util.Util;

public class RequestTracker implements ResultCallback, TaskFactory {

    /**
     * Set once by each constructor: 0 by the no-argument one, 1 by the queue one and 2 by the
     * source one; only toString reads it.
     */
    public final int type;
    public final Object requests;
    public final Object pending;
    /**
     * Pause flag in tracking mode. In the other modes it holds the paused value passed in: result
     * mode flushes the queue after each submit when it is set, and task mode hands it to the Task.
     */
    public boolean isPaused;

    public boolean removeRequest(Request request) {
        // A null request counts as removed and returns true without touching either collection.
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = ((Set) requests).remove(request);
        // Avoid short circuiting.
        isOwnedByUs = ((List) pending).remove(request) || isOwnedByUs;
        // The request is cleared only if it was in the set or the pending list, so requests this
        // tracker does not hold are left alone.
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    @Override
    public List createTasks(int index, SourceGroup group, int[] supportFlags) {
        TaskSource source = ((TaskSource) requests);
        TaskOptions options = ((TaskOptions) pending);
        boolean paused = isPaused;
        TaskFilter filter = new TaskFilter(source);
        ListBuilder builder = oo.m();
        // Only the first entry of the group is turned into a task.
        for (int taskIndex = 0; ; taskIndex++) {
            // This check runs before the task is built, so a null group throws; supportFlags needs
            // at least one element or index 0 throws.
            Objects.requireNonNull(group);
            if (taskIndex > 0) {
                return builder.build();
            }
            builder.add(new Task(index, group, taskIndex, options, supportFlags[taskIndex], paused, filter));
        }
    }

    @Override
    public void onSuccess(Object value) {
        ResultQueue queue = (ResultQueue) requests;
        PendingResult result = (PendingResult) pending;
        // Marks the shared result successful before queueing it, so the queue sees the final
        // state; unlike onFailure, there is no isActive check.
        result.setSuccess(true);
        queue.submit(result);
        if (isPaused) {
            ((ResultQueue) requests).flush();
        }
    }

    public void restartRequests() {
        // Iterates a copy so the set can change during the loop, including weak keys dropping out.
        for (Request request : (List<Request>) Util.getSnapshot((Set) requests)) {
            if (request.isComplete() || request.isCleared()) {
                continue;
            }
            // Finished or cleared requests are skipped. The rest are cleared first so that begin
            // starts them anew, or, while paused, they are kept in pending.
            request.clear();
            if (!isPaused) {
                request.begin();
            } else {
                ((List) pending).add(request);
            }
        }
    }

    public void clearRequests() {
        // Unpauses, begins each tracked request that is neither complete nor running, then empties
        // pending; a request found only in pending is not begun.
        isPaused = false;
        for (Request request : (List<Request>) Util.getSnapshot((Set) requests)) {
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        ((List) pending).clear();
    }

    @Override
    public void onFailure(Throwable t) {
        PendingResult result = (PendingResult) pending;
        // A result that is no longer active is not submitted.
        if (!result.isActive()) {
            return;
        }
        ResultQueue queue = (ResultQueue) requests;
        result.setSuccess(false);
        queue.submit(result);
        if (isPaused) {
            ((ResultQueue) requests).flush();
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 0: return super.toString() + "{numRequests=" + ((Set) requests).size() + ", isPaused=" + isPaused + "}";
            default: return super.toString();
        }
    }

    public RequestTracker(TaskSource source, TaskOptions options, boolean paused) {
        this.type = 2;
        this.requests = source;
        this.pending = options;
        this.isPaused = paused;
    }

    public RequestTracker() {
        this.type = 0;
        // Weak keys let a request that is no longer referenced elsewhere drop out without a remove
        // call; isPaused starts false.
        this.requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());
        this.pending = new ArrayList<Request>();
    }

    public RequestTracker(ResultQueue queue, PendingResult result, boolean paused) {
        this.type = 1;
        this.requests = queue;
        this.pending = result;
        this.isPaused = paused;
    }
}
