package listener;

import android.animation.Animator;

import anim.AnimatorAdapter;

public final class AnimationEndListener extends AnimatorAdapter {
    public final hf.a_2<ye.n_2> callback;

    public AnimationEndListener(hf.a_2<ye.n_2> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callback.b();
    }
}
