// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.animator;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

/** Darkens the target's background from clear to the shadow colour, and back. */
public class ShadowBgAnimator extends PopupAnimator {
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public int shadowColor;

    public ShadowBgAnimator(View target, int animationDuration, int shadowColor) {
        super(target, animationDuration, null);
        this.shadowColor = shadowColor;
    }

    /** 0 is clear, 1 the full shadow colour. */
    public void applyColorValue(float fraction) {
        targetView.setBackgroundColor((Integer) argbEvaluator.evaluate(fraction, 0, shadowColor));
    }

    @Override
    public void initAnimator() {
        applyColorValue(0f);
    }

    @Override
    public void animateShow() {
        animate(0f, 1f);
    }

    @Override
    public void animateDismiss() {
        animate(1f, 0f);
    }

    private void animate(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(animationDuration);
        animator.addUpdateListener(a -> applyColorValue((Float) a.getAnimatedValue()));
        animator.start();
    }
}
