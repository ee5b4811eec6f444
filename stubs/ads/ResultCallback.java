// Stand-in for the ads SDK's future callback (Guava FutureCallback shaded in play-services-ads), used by app.requests.RequestTracker.
package ads;

public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
