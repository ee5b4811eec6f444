/*
 * Gives typed access to the home screen's shortcuts, tabs and ad slot. inflate is the only way to
 * build it: it inflates the layout and passes the result to the private constructor, which looks
 * up every view once and keeps it in a final field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.manager.booster.smart.R;

// View binding of layout/home.
public final class HomeBinding implements ViewBinding {
    public final View rootView;
    public final IncludeNavBinding nativeLayout;
    public final TextView shortcutPhoto;
    public final TextView shortcutClean;
    public final TextView shortcutFiles;
    public final TextView shortcutApps;
    public final TextView shortcutNetwork;
    public final TextView tabBoost;
    public final TextView tabCpu;
    public final TextView tabBattery;
    public final TextView tabClean;

    private HomeBinding(View root) {
        this.rootView = root;
        // The ad slot goes through IncludeNavBinding.bind, which throws when one of the slot's
        // children is missing, whereas the plain findViewById lookups below leave a field null for
        // an absent id.
        this.nativeLayout = IncludeNavBinding.bind(root.findViewById(R.id.native_layout));
        this.shortcutPhoto = root.findViewById(R.id.shortcut_photo);
        this.shortcutClean = root.findViewById(R.id.shortcut_clean);
        this.shortcutFiles = root.findViewById(R.id.shortcut_files);
        this.shortcutApps = root.findViewById(R.id.shortcut_apps);
        this.shortcutNetwork = root.findViewById(R.id.shortcut_network);
        this.tabBoost = root.findViewById(R.id.tab_boost);
        this.tabCpu = root.findViewById(R.id.tab_cpu);
        this.tabBattery = root.findViewById(R.id.tab_battery);
        this.tabClean = root.findViewById(R.id.tab_clean);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent rather than the inflated
        // view, so rootView and every lookup would then start from the parent.
        return new HomeBinding(inflater.inflate(R.layout.home, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
