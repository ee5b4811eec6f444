// Stand-in for the ads SDK's track group (ExoPlayer TrackGroup shaded in play-services-ads), used by app.requests.RequestTracker.
package ads;

public class SourceGroup {
}
