// Stand-in for the ads SDK's audio track info (ExoPlayer AudioTrackInfo shaded in play-services-ads), used by app.requests.RequestTracker.
package ads;

public class Task {
    public final int index;
    public final SourceGroup group;
    public final int trackIndex;
    public final TaskOptions options;
    public final int support;
    public final boolean paused;
    public final TaskFilter filter;

    public Task(int index, SourceGroup group, int trackIndex, TaskOptions options, int support, boolean paused, TaskFilter filter) {
        this.index = index;
        this.group = group;
        this.trackIndex = trackIndex;
        this.options = options;
        this.support = support;
        this.paused = paused;
        this.filter = filter;
    }
}
