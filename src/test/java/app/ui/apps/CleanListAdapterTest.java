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

    // A row spins while its category is pending; once found, a tap toggles it and tells the screen.
    @Test
    public void pendingRowSpinsThenTogglesWhenDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] changes = {0};
        CleanListAdapter adapter = new CleanListAdapter(activity, () -> changes[0]++);
        adapter.rotateAnimation = new RotateAnimation(0, 360);
        CleanItem item = new CleanItem(CleanType.LOG, null, 0, 2);
        item.size = 1536;
        adapter.items.add(item);
        CleanListAdapter.CleanViewHolder holder = (CleanListAdapter.CleanViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("1.5 KB", holder.sizeView.getText().toString());
        assertTrue(holder.stateIconView.getAnimation() != null);
        item.pending = false;
        adapter.onBindViewHolder(holder, 0);
        assertNull(holder.stateIconView.getAnimation());
        holder.rootView.performClick();
        assertFalse(item.selected);
        assertFalse(holder.stateIconView.isSelected());
        assertEquals(1, changes[0]);
    }
}
