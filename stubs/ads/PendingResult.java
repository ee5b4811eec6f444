// Stand-in for the ads SDK's pending result that a future callback completes, used by app.requests.RequestTracker.
package ads;

public class PendingResult {
    public boolean success;
    public boolean active = true;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isActive() {
        return this.active;
    }
}
