/*
 * Wraps the ad slot's FrameLayout and its three children. bind checks for each child in turn and
 * builds the binding only when all are present, wrapping the loading view in LoadingBinding;
 * otherwise it throws.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.manager.booster.smart.R;

// Binding of layout/include_nav, the native-ad slot: a placeholder shown when no ad came, a loading view and the ad's container.
public final class IncludeNavBinding implements ViewBinding {
    public final FrameLayout root;
    public final View emptyView;
    public final LoadingBinding loadingView;
    public final FrameLayout adView;

    public IncludeNavBinding(FrameLayout root, View emptyView, LoadingBinding loadingView, FrameLayout adView) {
        this.root = root;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.adView = adView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static IncludeNavBinding bind(View view) {
        // missingId moves forward before each lookup, so the exception names the first absent
        // child: if empty_view is found but loading_view is not, the message names loading_view.
        int missingId = R.id.empty_view;
        View emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
        if (emptyView != null) {
            missingId = R.id.loading_view;
            View loading = ViewBindings.findChildViewById(view, R.id.loading_view);
            if (loading != null) {
                missingId = R.id.ad_view;
                FrameLayout adView = ViewBindings.findChildViewById(view, R.id.ad_view);
                if (adView != null) {
                    // The cast needs the bound view itself to be a FrameLayout, or a
                    // ClassCastException is thrown instead.
                    return new IncludeNavBinding((FrameLayout) view, emptyView, new LoadingBinding(loading), adView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Holds the loading view as its own root and nothing else.
     */
    public static final class LoadingBinding implements ViewBinding {
        public final View root;

        public LoadingBinding(View root) {
            this.root = root;
        }

        @Override
        public View getRoot() {
            return this.root;
        }
    }
}
