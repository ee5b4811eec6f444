// Stand-in for the ads SDK's track selector (ExoPlayer DefaultTrackSelector shaded in play-services-ads), used by app.requests.RequestTracker.
package ads;

public class TaskSource {
}
