/*
 * Binds CleanItem rows through CleanListAdapter on a real activity. It checks the row's size text,
 * the spinning state icon while a category is pending, and what a tap does. The adapter's callback
 * increments a counter, so the tests can see how often the screen is told about a selection
 * change.
 */
package app.ui.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.CleanType;
import cleaner.CleanItem;

@RunWith(RobolectricTestRunner.class)
public class CleanListAdapterTest {

    /**
     * Builds the adapter with a callback that counts its calls in changes[0]; rotateAnimation is
     * set here so that binding a pending row has an animation to start.
     */
    static CleanListAdapter adapter(int[] changes) {
        CleanListAdapter adapter = new CleanListAdapter(Robolectric.buildActivity(Activity.class).setup().get(), () -> changes[0]++);
        adapter.rotateAnimation = new RotateAnimation(0, 360);
        return adapter;
    }

    // A row spins while its category is pending; once found, a tap toggles it and tells the screen.
    @Test
    public void pendingRowSpinsThenTogglesWhenDone() {
        int[] changes = {0};
        CleanListAdapter adapter = adapter(changes);
        // A new CleanItem starts out pending, which is why the first bind spins the icon.
        CleanItem item = new CleanItem(CleanType.LOG, null, 0, 2);
        item.size = 1536;
        adapter.items.add(item);
        CleanListAdapter.CleanViewHolder holder = (CleanListAdapter.CleanViewHolder) adapter.onCreateViewHolder(new FrameLayout(adapter.context), 0);
        adapter.onBindViewHolder(holder, 0);
        // 1536 bytes is 1536 / 1024 = 1.5 KB.
        assertEquals("1.5 KB", holder.sizeView.getText().toString());
        assertTrue(holder.stateIconView.getAnimation() != null);
        item.pending = false;
        adapter.onBindViewHolder(holder, 0);
        // Rebinding after pending is cleared removes the animation.
        assertNull(holder.stateIconView.getAnimation());
        holder.rootView.performClick();
        // The tap flips selected from true to false, the icon's selected state follows it, and the
        // callback runs once.
        assertFalse(item.selected);
        assertFalse(holder.stateIconView.isSelected());
        assertEquals(1, changes[0]);
    }

    // A recycled row that now shows a pending category does not toggle the category it showed before.
    @Test
    public void recycledPendingRowDoesNotToggleTheOldItem() {
        int[] changes = {0};
        CleanListAdapter adapter = adapter(changes);
        CleanItem done = new CleanItem(CleanType.LOG, null, 0, 2);
        done.pending = false;
        adapter.items.add(done);
        adapter.items.add(new CleanItem(CleanType.TEMP, null, 0, 2));
        CleanListAdapter.CleanViewHolder holder = (CleanListAdapter.CleanViewHolder) adapter.onCreateViewHolder(new FrameLayout(adapter.context), 0);
        adapter.onBindViewHolder(holder, 0);
        // Rebinding the same holder to the pending item at position 1 acts as the recycle.
        adapter.onBindViewHolder(holder, 1);
        holder.rootView.performClick();
        // The old item keeps its selection and the callback never runs.
        assertTrue(done.selected);
        assertEquals(0, changes[0]);
    }
}
