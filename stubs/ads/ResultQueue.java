// Stand-in for the ads SDK's queue that delivers completed results, used by app.requests.RequestTracker.
package ads;

import java.util.ArrayList;
import java.util.List;

public class ResultQueue {
    public final List<PendingResult> results = new ArrayList<>();

    public void submit(PendingResult result) {
        this.results.add(result);
    }

    public void flush() {
        for (PendingResult result : this.results) {
            result.active = false;
        }
        this.results.clear();
    }
}
