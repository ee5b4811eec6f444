/*
 * View binding of layout/fragment_clean. inflate inflates the layout, finds the nav child and
 * wraps it in IncludeNavBinding. It fails at once, naming the id, if that child is missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.manager.booster.smart.R;

import databinding.IncludeNavBinding;

// Binding of layout/fragment_clean (MainActivity's second page) with its native-ad slot.
public final class FragmentCleanBinding implements ViewBinding {
    public final FrameLayout root;
    public final IncludeNavBinding nav;

    public FragmentCleanBinding(FrameLayout root, IncludeNavBinding nav) {
        this.root = root;
        this.nav = nav;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static FragmentCleanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach is passed straight to inflate. With true, inflate returns the parent instead of
        // the layout root, so the FrameLayout cast below then depends on the parent's type.
        View root = inflater.inflate(R.layout.fragment_clean, parent, attach);
        View nav = ViewBindings.findChildViewById(root, R.id.nav);
        if (nav == null) {
            // getResourceName gives the full package:id/nav form, so the message points at the
            // exact missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.nav)));
        }
        return new FragmentCleanBinding((FrameLayout) root, IncludeNavBinding.bind(nav));
    }
}
