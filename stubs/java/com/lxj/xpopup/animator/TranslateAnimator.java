// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** Slides the view in by its own height, from the top or from the bottom. */
public class TranslateAnimator extends PopupAnimator {
    private float shownY;

    public TranslateAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    private float hiddenY() {
        int height = targetView.getMeasuredHeight();
        return shownY + (popupAnimation == PopupAnimation.TranslateFromTop ? -height : height);
    }

    @Override
    public void initAnimator() {
        shownY = targetView.getTranslationY();
        targetView.setTranslationY(hiddenY());
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(shownY).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationY(hiddenY()).setDuration(animationDuration).start();
    }
}
