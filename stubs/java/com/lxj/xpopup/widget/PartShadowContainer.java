// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** The shaded part of a part-shadow popup; a tap on it beside the content is an outside click. */
public class PartShadowContainer extends FrameLayout {
    private OnClickOutsideListener listener;

    public PartShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickOutsideListener(OnClickOutsideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) return super.onTouchEvent(event);
        Rect content = new Rect();
        getChildAt(0).getHitRect(content);
        if (event.getAction() == MotionEvent.ACTION_UP && !content.contains((int) event.getX(), (int) event.getY())) {
            listener.onClickOutside();
        }
        return true;
    }

    public interface OnClickOutsideListener {
        void onClickOutside();
    }
}
