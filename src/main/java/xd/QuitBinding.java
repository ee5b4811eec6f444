/*
 * View binding for the quit prompt. It holds the RelativeLayout root and three text views, cancel,
 * content and exec, all passed in through the constructor, and getRoot returns that root as
 * ViewBinding requires.
 */
package xd;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

// Binding of the quit prompt inside layout/activity_landing (layout_quit).
public final class QuitBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView cancel;
    public final TextView content;
    public final TextView exec;

    public QuitBinding(RelativeLayout root, TextView cancel, TextView content, TextView exec) {
        this.root = root;
        this.cancel = cancel;
        this.content = content;
        this.exec = exec;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
