/*
 * Holder for the views of layout/activity_clean. It is filled by a caller through the constructor,
 * which stores every argument unchanged. No views are looked up here and there is no inflate
 * method, so the caller must find each view and pass them in the declared order. getRoot returns
 * the ConstraintLayout root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

// Binding of layout/activity_clean (junk scan and clean screen).
public final class ActivityCleanBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView back;
    public final View bgClean;
    /**
     * A ConstraintLayout Group, so one visibility change reaches every view it references.
     */
    public final Group group;
    public final ImageView emptyView;
    /**
     * progress and tvScan are updated together by the scan animator m_2: the bar gets the value,
     * and tvScan gets the value followed by '%'.
     */
    public final ProgressBar progress;
    public final RecyclerView rvContent;
    public final View top;
    public final TextView tvClean;
    public final TextView tvCleaning;
    public final TextView tvNum;
    public final TextView tvScan;
    public final TextView tvUnit;
    /**
     * The Lottie animation played on this screen.
     */
    public final LottieAnimationView animationView;

    /**
     * Fourteen arguments, many of the same type: swapping two TextViews still compiles but wires
     * the wrong view to the field.
     */
    public ActivityCleanBinding(ConstraintLayout root, TextView back, View bgClean, Group group, ImageView emptyView, ProgressBar progress, RecyclerView rvContent, View top, TextView tvClean, TextView tvCleaning, TextView tvNum, TextView tvScan, TextView tvUnit, LottieAnimationView animationView) {
        this.root = root;
        this.back = back;
        this.bgClean = bgClean;
        this.group = group;
        this.emptyView = emptyView;
        this.progress = progress;
        this.rvContent = rvContent;
        this.top = top;
        this.tvClean = tvClean;
        this.tvCleaning = tvCleaning;
        this.tvNum = tvNum;
        this.tvScan = tvScan;
        this.tvUnit = tvUnit;
        this.animationView = animationView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
