// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Child 0 is the shade, child 1 the drawer, which slides in from the left or right edge; the
 * drawer can be dragged when enableDrag. Each move is reported to the OnCloseListener.
 */
public class PopupDrawerLayout extends FrameLayout {
    private static final int DURATION = 300;
    /**
     * Never read in this stub, so a tap on the shade beside the drawer does not close it; in
     * XPopup, when true, such a tap closes the drawer.
     */
    public boolean isDismissOnTouchOutside = true;
    public boolean enableDrag = true;
    private PopupPosition position = PopupPosition.Left;
    private OnCloseListener listener;
    /** 0: closed, 1: open. */
    private float fraction;
    private float downX;
    private float downFraction;

    public PopupDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View drawer() {
        return getChildAt(1);
    }

    public void setDrawerPosition(PopupPosition position) {
        this.position = position;
        ((LayoutParams) drawer().getLayoutParams()).gravity =
                position == PopupPosition.Right ? Gravity.END : Gravity.START;
        drawer().requestLayout();
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public void open() {
        animateTo(1f);
    }

    public void close() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        ValueAnimator animator = ValueAnimator.ofFloat(fraction, target).setDuration(DURATION);
        animator.addUpdateListener(a -> setFraction((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (target == 1f) listener.onOpen();
                else listener.onClose();
            }
        });
        animator.start();
    }

    private void setFraction(float fraction) {
        int width = drawer().getMeasuredWidth();
        float x = (position == PopupPosition.Right ? width : -width) * (1 - fraction);
        boolean isToLeft = x < drawer().getTranslationX();
        this.fraction = fraction;
        drawer().setTranslationX(x);
        listener.onDrag(width, fraction, isToLeft);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableDrag) return super.onTouchEvent(event);
        float dx = (event.getX() - downX) / Math.max(1, drawer().getMeasuredWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downFraction = fraction;
                break;
            case MotionEvent.ACTION_MOVE:
                setFraction(Math.max(0f, Math.min(1f, downFraction + (position == PopupPosition.Right ? -dx : dx))));
                break;
            case MotionEvent.ACTION_UP:
                animateTo(fraction > 0.5f ? 1f : 0f);
                break;
        }
        return true;
    }

    public interface OnCloseListener {
        void onClose();

        void onOpen();

        void onDrag(int fullDistance, float fraction, boolean isToLeft);
    }
}
