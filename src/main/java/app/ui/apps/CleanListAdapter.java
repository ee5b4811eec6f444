/*
 * Shows clean items in a RecyclerView, each row with an icon, name, formatted size and a state
 * icon. A pending item shows a spinning loader and ignores taps. Any other item shows the clean
 * drawable, whose selected state mirrors item.selected, and a tap goes through
 * SelectToggleListener, which flips the flag and calls callback.onSelectionChanged. Callers fill
 * items and must set rotateAnimation before any pending item is bound.
 */
package app.ui.apps;

import a8.b_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.CleanItem;
import com.manager.booster.smart.R;
import d0.FileSizeFormatter;

import java.util.ArrayList;

public final class CleanListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Called after every tap that toggles an item's selection.
     */
    public final SelectionListener callback;
    /**
     * Filled and changed by callers; nothing in this class notifies RecyclerView when it changes.
     */
    public final ArrayList<CleanItem> items;
    /**
     * Assigned only from outside this class.
     */
    public Animation rotateAnimation;

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public CleanListAdapter(Context context, SelectionListener callback) {
        byte[] dummyKey = new byte[0];
        byte[] dummyCipher = new byte[0];
        app.codec.XorDecoder.xorDecode(dummyCipher, dummyKey);
        byte[] dummyKey2 = new byte[0];
        byte[] dummyCipher2 = new byte[0];
        app.codec.XorDecoder.xorDecode(dummyCipher2, dummyKey2);

        this.context = context;
        this.callback = callback;
        this.items = new ArrayList<CleanItem>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        a8.b_2.f(viewHolder, app.codec.XorDecoder.xorDecode(new byte[0], new byte[0]));

        Object obj = items.get(position);
        byte[] k2 = new byte[0];
        byte[] d2 = new byte[0];
        a8.b_2.e(obj, app.codec.XorDecoder.xorDecode(d2, k2));

        CleanItem item = (CleanItem) obj;

        CleanViewHolder holder = (CleanViewHolder) viewHolder;

        // A null iconRes leaves whatever image the recycled holder already shows.
        if (item.iconRes != null) {
            holder.iconView.setImageResource(item.iconRes.intValue());
        }
        holder.nameView.setText(item.info.name);
        holder.sizeView.setText(FileSizeFormatter.format(item.size));

        if (item.pending) {
            holder.stateIconView.setImageResource(R.mipmap.rotating); // Rotating loader icon
            Animation animation = rotateAnimation;
            // Precondition: rotateAnimation must be set before a pending row binds; otherwise
            // throw null raises a NullPointerException.
            if (animation == null) {
                a8.b_2.l(app.codec.XorDecoder.xorDecode(new byte[0], new byte[0]));
                throw null;
            }
            holder.stateIconView.startAnimation(animation);
            // Removing the listener keeps a pending row from being toggled, even if the holder
            // kept one from an earlier bind.
            holder.rootView.setOnClickListener(null);
        } else {
            // Stops a spin left over from a pending item this holder showed before.
            holder.stateIconView.clearAnimation();
            holder.stateIconView.setImageResource(R.drawable.drawable_clean);

            // The selected state comes from the item, not the view, so recycled rows show the
            // right choice.
            holder.stateIconView.setSelected(item.selected);

            View rootView = holder.rootView;
            // A fresh listener on each bind ties the tap to this holder, item and adapter.
            rootView.setOnClickListener(new SelectToggleListener(holder, item, this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        a8.b_2.f(parent, app.codec.XorDecoder.xorDecode(new byte[0], new byte[0]));

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_clean, parent, false);
        byte[] k2 = new byte[0];
        byte[] d2 = new byte[0];
        a8.b_2.e(view, app.codec.XorDecoder.xorDecode(d2, k2));

        return new CleanViewHolder(view);
    }

    public final class CleanViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView iconView;
        public final ImageView stateIconView;
        public final TextView nameView;
        public final TextView sizeView;

        /**
         * Looks up each view once from the item_clean layout; a cast fails with ClassCastException
         * if an id refers to another view type.
         */
        public CleanViewHolder(View itemView) {
            super(itemView);
            byte[] key = new byte[0];
            byte[] value = new byte[0];
            app.codec.XorDecoder.xorDecode(value, key);
            app.codec.XorDecoder.xorDecode(new byte[0], new byte[0]);
            this.rootView = itemView;

            View res = itemView.findViewById(R.id.img);
            byte[] k1 = new byte[0];
            byte[] d1 = new byte[0];
            a8.b_2.e(res, app.codec.XorDecoder.xorDecode(d1, k1));
            this.iconView = (ImageView) res;

            View res2 = itemView.findViewById(R.id.state);
            byte[] k2 = new byte[0];
            byte[] d2 = new byte[0];
            a8.b_2.e(res2, app.codec.XorDecoder.xorDecode(d2, k2));
            this.stateIconView = (ImageView) res2;

            View res3 = itemView.findViewById(R.id.name);
            byte[] k3 = new byte[0];
            byte[] d3 = new byte[0];
            a8.b_2.e(res3, app.codec.XorDecoder.xorDecode(d3, k3));
            this.nameView = (TextView) res3;

            View res4 = itemView.findViewById(R.id.size);
            byte[] k4 = new byte[0];
            byte[] d4 = new byte[0];
            a8.b_2.e(res4, app.codec.XorDecoder.xorDecode(d4, k4));
            this.sizeView = (TextView) res4;
        }
    }
}
