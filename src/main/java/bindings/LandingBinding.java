/*
 * Holder for the views of layout/activity_landing. A caller builds it through the constructor,
 * which only stores each argument, and getRoot returns the ConstraintLayout. Two nested bindings
 * are kept: IncludeNavBinding for the native-ad include and QuitBinding for layoutQuit. Their
 * views are reached through those objects, not through fields here.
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

import databinding.IncludeNavBinding;
import xd.QuitBinding;

// Binding of layout/activity_landing (boost, CPU cooler and battery saver screen).
public final class LandingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView action;
    public final TextView back;
    public final View bg;
    public final View bgAll;
    public final TextView desc;
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
     * references at once.
     */
    public final Group groupOptimize;
    /**
     * The nested include's binding, which AdBinder.bind fills with an ad.
     */
    public final IncludeNavBinding includeNav;
    public final ImageView ivApp;
    public final QuitBinding layoutQuit;
    public final ProgressBar progress;
    public final RecyclerView rv;
    public final TextView selectAll;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tvDesc;
    /**
     * The Lottie animation view of this screen.
     */
    public final LottieAnimationView vAnim;

    /**
     * Eighteen arguments in declared field order; several share a type, so a swapped pair of
     * TextViews compiles and quietly binds the wrong view.
     */
    public LandingBinding(ConstraintLayout root, TextView action, TextView back, View bg, View bgAll, TextView desc, Group groupOptimize, IncludeNavBinding includeNav, ImageView ivApp, QuitBinding layoutQuit, ProgressBar progress, RecyclerView rv, TextView selectAll, TextView tv1, TextView tv2, TextView tv3, TextView tvDesc, LottieAnimationView vAnim) {
        this.root = root;
        this.action = action;
        this.back = back;
        this.bg = bg;
        this.bgAll = bgAll;
        this.desc = desc;
        this.groupOptimize = groupOptimize;
        this.includeNav = includeNav;
        this.ivApp = ivApp;
        this.layoutQuit = layoutQuit;
        this.progress = progress;
        this.rv = rv;
        this.selectAll = selectAll;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvDesc = tvDesc;
        this.vAnim = vAnim;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
