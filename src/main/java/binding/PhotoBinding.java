/*
 * Hand-written view binding for layout/photo. The static inflate method inflates the layout
 * without a parent, and the private constructor looks up every view by id once, so callers reach
 * views through final fields. The views form an overview with an album card and a video card, each
 * with four thumbnails and a total size. There is also a loading view, a list panel with its own
 * back, delete button and group RecyclerView, and a confirmation overlay with cancel and delete.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.manager.booster.smart.R;

// View binding of layout/photo.
public final class PhotoBinding implements ViewBinding {
    /**
     * The inflated layout root, which getRoot returns.
     */
    public final View rootView;
    public final View overview;
    public final View back;
    public final View similarButton;
    public final View albumCard;
    /**
     * The album card's four thumbnails, numbered from 0.
     */
    public final ImageView thumb0;
    public final ImageView thumb1;
    public final ImageView thumb2;
    public final ImageView thumb3;
    public final TextView totalSize;
    public final View videoCard;
    /**
     * The video card's four thumbnails, numbered from 0 like the album's.
     */
    public final ImageView videoThumb0;
    public final ImageView videoThumb1;
    public final ImageView videoThumb2;
    public final ImageView videoThumb3;
    public final TextView videoTotalSize;
    public final View loading;
    public final View listPanel;
    public final View listBack;
    public final TextView deleteButton;
    /**
     * The RecyclerView inside listPanel that shows the groups.
     */
    public final RecyclerView groupList;
    /**
     * overlay wraps the confirmation step, and overlayCancel and overlayDelete are its two
     * buttons.
     */
    public final View overlay;
    public final View overlayCancel;
    public final View overlayDelete;

    /**
     * findViewById returns null for an id absent from the layout, and nothing here checks the
     * results, so such a field stays null.
     */
    private PhotoBinding(View root) {
        this.rootView = root;
        this.overview = root.findViewById(R.id.photo_overview);
        this.back = root.findViewById(R.id.photo_back);
        this.similarButton = root.findViewById(R.id.similar_button);
        this.albumCard = root.findViewById(R.id.album_card);
        this.thumb0 = root.findViewById(R.id.thumb0);
        this.thumb1 = root.findViewById(R.id.thumb1);
        this.thumb2 = root.findViewById(R.id.thumb2);
        this.thumb3 = root.findViewById(R.id.thumb3);
        this.totalSize = root.findViewById(R.id.total_size);
        this.videoCard = root.findViewById(R.id.video_card);
        this.videoThumb0 = root.findViewById(R.id.video_thumb0);
        this.videoThumb1 = root.findViewById(R.id.video_thumb1);
        this.videoThumb2 = root.findViewById(R.id.video_thumb2);
        this.videoThumb3 = root.findViewById(R.id.video_thumb3);
        this.videoTotalSize = root.findViewById(R.id.video_total_size);
        this.loading = root.findViewById(R.id.photo_loading);
        this.listPanel = root.findViewById(R.id.photo_list_panel);
        this.listBack = root.findViewById(R.id.list_back);
        this.deleteButton = root.findViewById(R.id.delete_button);
        this.groupList = root.findViewById(R.id.group_list);
        this.overlay = root.findViewById(R.id.overlay);
        this.overlayCancel = root.findViewById(R.id.overlay_cancel);
        this.overlayDelete = root.findViewById(R.id.overlay_delete);
    }

    public static PhotoBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no container layout params until the caller attaches
        // getRoot() to its own view hierarchy.
        return new PhotoBinding(inflater.inflate(R.layout.photo, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
