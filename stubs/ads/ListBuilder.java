// Stand-in for the ads SDK's immutable list builder (Guava ImmutableList.Builder shaded in play-services-ads), used by app.requests.RequestTracker.
package ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListBuilder {
    public final List<Task> items = new ArrayList<>();

    /**
     * Accepts null, unlike Guava's ImmutableList.Builder.add, which throws NullPointerException.
     */
    public void add(Task task) {
        this.items.add(task);
    }

    public List build() {
        return Collections.unmodifiableList(new ArrayList<>(this.items));
    }
}
