// Stand-in for the ads SDK's track-info factory (ExoPlayer TrackInfo.Factory shaded in play-services-ads), used by app.requests.RequestTracker.
package ads;

import java.util.List;

public interface TaskFactory {
    List createTasks(int index, SourceGroup group, int[] supportFlags);
}
