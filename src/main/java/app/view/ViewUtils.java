/*
 * Single helper that hides a view with GONE, so it also stops taking layout space.
 */
package app.view;

import android.view.View;

public final class ViewUtils {

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
