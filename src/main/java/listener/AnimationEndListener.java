/*
 * Wraps a no-argument Kotlin function as an Animator listener, so the function runs each time the
 * animation it is attached to ends.
 */
package listener;

import android.animation.Animator;

import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public AnimationEndListener(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callback.invoke();
    }
}
