// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Fills the window below popupInfo.atView (above it when the anchor is in the lower half, or
 * Top is asked), and shades only that part.
 */
public class PartShadowPopupView extends AttachPopupView {
    private boolean isShowUp;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        shadowBgAnimator.targetView = getPopupContentView();
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout._xpopup_partshadow_popup_view;
    }

    @Override
    protected void doAttach() {
        Rect rect = getAnchorRect();
        isShowUp = popupInfo.popupPosition == PopupPosition.Top
                || popupInfo.popupPosition != PopupPosition.Bottom && rect.centerY() > getMeasuredHeight() / 2;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getPopupContentView().getLayoutParams();
        params.topMargin = isShowUp ? 0 : rect.bottom;
        params.height = isShowUp ? rect.top : getMeasuredHeight() - rect.bottom;
        getPopupContentView().setLayoutParams(params);
        ((FrameLayout.LayoutParams) getPopupImplView().getLayoutParams()).gravity =
                isShowUp ? Gravity.BOTTOM : Gravity.TOP;
        getPopupImplView().setTranslationX(popupInfo.offsetX);
        startShow();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAnimator(getPopupImplView(), getAnimationDuration(),
                isShowUp ? PopupAnimation.TranslateFromBottom : PopupAnimation.TranslateFromTop);
    }
}
