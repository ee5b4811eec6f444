// Stand-in for the ads SDK's track selector parameters (ExoPlayer DefaultTrackSelector.Parameters shaded in play-services-ads), used by app.requests.RequestTracker.
package ads;

public class TaskOptions {
}
