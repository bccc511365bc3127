// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup beside popupInfo.atView: below it where it fits (or when Bottom is asked), else above.
 * Its content stays hidden until it is placed.
 */
public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = findViewById(R.id.attachPopupContainer);
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout._xpopup_attach_popup_view;
    }

    protected void addInnerContent() {
    }

    @Override
    protected void initPopupContent() {
        if (attachPopupContainer.getChildCount() == 0) addInnerContent();
        getPopupImplView().setVisibility(INVISIBLE);
        XPopupUtils.applyPopupSize(attachPopupContainer, getMaxWidth(), getMaxHeight(),
                getPopupWidth(), getPopupHeight(), this::doAttach);
    }

    /** The anchor's bounds, relative to this popup. */
    protected Rect getAnchorRect() {
        Rect rect = popupInfo.getAtViewRect();
        int[] self = new int[2];
        getLocationOnScreen(self);
        rect.offset(-self[0], -self[1]);
        return rect;
    }

    protected void doAttach() {
        Rect rect = getAnchorRect();
        View content = getPopupContentView();
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        boolean below = popupInfo.popupPosition == PopupPosition.Bottom
                || popupInfo.popupPosition != PopupPosition.Top && rect.bottom + height <= getMeasuredHeight();
        int left = popupInfo.isCenterHorizontal ? rect.centerX() - width / 2 : rect.left + popupInfo.offsetX;
        content.setTranslationX(Math.max(0, Math.min(left, getMeasuredWidth() - width)));
        content.setTranslationY(below ? rect.bottom + popupInfo.offsetY : rect.top - height - popupInfo.offsetY);
        startShow();
    }

    /** Shows the placed content: the start that BasePopupView leaves to popups that place themselves. */
    protected void startShow() {
        initAnimator();
        doShowAnimation();
        doAfterShow();
        getPopupImplView().setVisibility(VISIBLE);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), getAnimationDuration(),
                PopupAnimation.ScaleAlphaFromCenter);
    }
}
