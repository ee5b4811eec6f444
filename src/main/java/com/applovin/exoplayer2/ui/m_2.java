/*
 * Animator update listener for CleanActivity's scan. Each frame it reads the animated Integer,
 * sets it on the progress bar, and writes it with a percent sign into tvScan.
 */
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

import com.tools.app.manager.simple.ui.clean.CleanActivity;

import bindings.ActivityCleanBinding;

// CleanActivity's scan progress: moves the bar and its percent text with the animator.
public final class m_2 implements ValueAnimator.AnimatorUpdateListener {
    public final CleanActivity activity;

    public m_2(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires an animator built with int values such as ValueAnimator.ofInt. A float
        // animator would throw ClassCastException here.
        int progress = (Integer) animator.getAnimatedValue();
        ((ActivityCleanBinding) this.activity.getViewBinding()).progress.setProgress(progress);
        ((ActivityCleanBinding) this.activity.getViewBinding()).tvScan.setText(progress + "%");
    }
}
