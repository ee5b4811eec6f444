/*
 * Holds ready references to every view of the report screen so callers skip findViewById: the root
 * ConstraintLayout, a back TextView, five check TextViews, five RelativeLayout cards, seven value
 * TextViews, an OK image and the nested ad-slot binding. It has no inflate or bind method. Whoever
 * builds it must first find each view in the inflated layout and pass them in the constructor's
 * order. getRoot then hands the root back, for example to setContentView in BaseActivity.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// Binding of layout/activity_report_clean (result report with the cards of the other features).
public final class ActivityReportCleanBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView back;
    public final TextView checkBattery;
    public final TextView checkBoost;
    public final TextView checkClean;
    public final TextView checkCpu;
    public final TextView checkNet;
    /**
     * Nested binding of the included ad slot; its placeholder, loading view and ad container are
     * reached through it, for example includeNav.adView.
     */
    public final IncludeNavBinding includeNav;
    public final ImageView ivOk;
    public final RelativeLayout layoutBattery;
    public final RelativeLayout layoutBoost;
    public final RelativeLayout layoutClean;
    public final RelativeLayout layoutCpu;
    public final RelativeLayout layoutSpeed;
    public final TextView tvBattery;
    public final TextView tvBoost;
    public final TextView tvCleaned;
    public final TextView tvCpu;
    public final TextView tvDownload;
    public final TextView tvOptimized;
    public final TextView tvUpload;

    /**
     * Only stores its arguments and looks nothing up or checks nothing, so a null or wrong view
     * shows up later as an exception at first use. Swapping two arguments of the same type
     * silently swaps those fields.
     */
    public ActivityReportCleanBinding(ConstraintLayout root, TextView back, TextView checkBattery, TextView checkBoost, TextView checkClean, TextView checkCpu, TextView checkNet, IncludeNavBinding includeNav, ImageView ivOk, RelativeLayout layoutBattery, RelativeLayout layoutBoost, RelativeLayout layoutClean, RelativeLayout layoutCpu, RelativeLayout layoutSpeed, TextView tvBattery, TextView tvBoost, TextView tvCleaned, TextView tvCpu, TextView tvDownload, TextView tvOptimized, TextView tvUpload) {
        this.root = root;
        this.back = back;
        this.checkBattery = checkBattery;
        this.checkBoost = checkBoost;
        this.checkClean = checkClean;
        this.checkCpu = checkCpu;
        this.checkNet = checkNet;
        this.includeNav = includeNav;
        this.ivOk = ivOk;
        this.layoutBattery = layoutBattery;
        this.layoutBoost = layoutBoost;
        this.layoutClean = layoutClean;
        this.layoutCpu = layoutCpu;
        this.layoutSpeed = layoutSpeed;
        this.tvBattery = tvBattery;
        this.tvBoost = tvBoost;
        this.tvCleaned = tvCleaned;
        this.tvCpu = tvCpu;
        this.tvDownload = tvDownload;
        this.tvOptimized = tvOptimized;
        this.tvUpload = tvUpload;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Always the ConstraintLayout given to the constructor, the view to attach as content.
        return this.root;
    }
}
