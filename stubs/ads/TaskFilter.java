// Stand-in for the ads SDK's format predicate bound to a track selector (shaded ExoPlayer), used by app.requests.RequestTracker.
package ads;

public class TaskFilter {
    public final TaskSource source;

    public TaskFilter(TaskSource source) {
        this.source = source;
    }
}
