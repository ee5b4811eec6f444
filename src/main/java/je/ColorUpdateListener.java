/*
 * On every animator frame, sets the animated value as the background colour of the top view. The
 * animator must yield Integer values, and the activity's binding must be an ActivityCleanBinding;
 * otherwise the casts throw.
 */
package je;

import android.animation.ValueAnimator;

import com.tools.app.manager.simple.ui.clean.CleanActivity;

import bindings.ActivityCleanBinding;

// Colours CleanActivity's header with each value of the ARGB animator that runs when the scan ends.
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CleanActivity activity;

    public ColorUpdateListener(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ((ActivityCleanBinding) this.activity.getViewBinding()).top.setBackgroundColor((Integer) animator.getAnimatedValue());
    }
}
