// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.core;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;

/** The settings that XPopup.Builder collects and hands to each popup it builds. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public View atView;
    public View watchView;
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public int popupWidth;
    public int popupHeight;
    public int maxWidth;
    public int maxHeight;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public Boolean isCoverSoftInput = false;
    public PopupPosition popupPosition;
    public boolean hasStatusBarShadow = false;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public int navigationBarColor;
    public boolean isLightNavigationBar;
    public boolean isLightStatusBar;
    public int statusBarBgColor;
    public int offsetX;
    public int offsetY;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal = false;
    public boolean isRequestFocus = true;
    public boolean autoFocusEditText = true;
    public boolean isDarkTheme;
    public boolean isClickThrough;
    public boolean isTouchThrough;
    public boolean enableShowWhenAppBackground;
    public boolean isThreeDrag;
    public boolean isDestroyOnDismiss = false;
    public float borderRadius = 15;
    public boolean positionByWindowCenter;
    public boolean isViewMode = false;
    public int shadowBgColor;
    public int animationDuration = -1;
    public boolean keepScreenOn;
    public ArrayList<View> notDismissWhenTouchInArea = new ArrayList<>();
    public Lifecycle hostLifecycle;
    public XPopupCallback xPopupCallback;

    /** The anchor's bounds on the screen. */
    public Rect getAtViewRect() {
        int[] location = new int[2];
        // A null atView throws here; the library's attach popups then place themselves by
        // popupInfo.touchPoint, a field this stub lacks.
        atView.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + atView.getMeasuredWidth(),
                location[1] + atView.getMeasuredHeight());
    }
}
