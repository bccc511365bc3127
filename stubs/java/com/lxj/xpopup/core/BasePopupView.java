// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.animator.ShadowBgAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;

/**
 * A popup: a full-window layer over the host activity's content. Its constructor inflates
 * getInnerLayoutId() into it; show() puts it on the activity's window, dismiss() takes it off.
 */
public class BasePopupView extends FrameLayout implements LifecycleOwner {
    /**
     * Any touch that ends outside the content counts as an outside click here, even after a drag;
     * the library counts it only when the finger stayed within the touch slop.
     */
    private static final int DEFAULT_ANIMATION_DURATION = 300;
    private static final int DEFAULT_SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    protected PopupStatus popupStatus = PopupStatus.Dismiss;
    protected PopupAnimator popupContentAnimator;
    protected ShadowBgAnimator shadowBgAnimator = new ShadowBgAnimator(this, 0, 0);
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private boolean isCreated;
    private int keyboardHeight;
    /** Reports the height of the soft keyboard each time it changes, read off the window. */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = () -> {
        // Only the keyboard height is reported; the library also lifts the popup above the
        // keyboard when isMoveUpToKeyboard is set, which this code does not do.
        View decor = getActivity().getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, decor.getHeight() - visible.bottom);
        if (height == keyboardHeight) return;
        keyboardHeight = height;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onKeyBoardStateChanged(this, height);
    };
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        int layoutId = getInnerLayoutId();
        if (layoutId != 0) addView(LayoutInflater.from(context).inflate(layoutId, this, false));
    }

    protected int getInnerLayoutId() {
        return 0;
    }

    /** Fills the popup; runs once, on the first show. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    /** The content's own animator; null: none. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        return ((ViewGroup) getPopupContentView()).getChildAt(0);
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    public int getAnimationDuration() {
        return popupInfo.animationDuration >= 0 ? popupInfo.animationDuration : DEFAULT_ANIMATION_DURATION;
    }

    public int getStatusBarBgColor() {
        return popupInfo.statusBarBgColor;
    }

    private Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    protected View getActivityContentView() {
        return getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
    }

    protected int getActivityContentLeft() {
        int[] location = new int[2];
        getActivityContentView().getLocationOnScreen(location);
        return location[0];
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) return this;
        popupStatus = PopupStatus.Showing;
        if (popupInfo.hostLifecycle != null) popupInfo.hostLifecycle.addObserver(hostObserver);
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        setFocusableInTouchMode(true);
        requestFocus();
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        // Unlike the library, show never focuses an EditText or opens the keyboard for
        // autoOpenSoftInput; only the hide on dismiss is kept.
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        post(() -> {
            // A popup that keeps its content hidden until it has placed it starts its own show.
            View impl = getPopupImplView();
            if (popupStatus == PopupStatus.Showing && (impl == null || impl.getVisibility() == VISIBLE)) {
                initAnimator();
                doShowAnimation();
                doAfterShow();
            }
        });
        return this;
    }

    protected void initAnimator() {
        shadowBgAnimator.animationDuration = getAnimationDuration();
        shadowBgAnimator.shadowColor = popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : DEFAULT_SHADOW_COLOR;
        // Always the plain shade: hasBlurBg is ignored here, while the library blurs the
        // background behind the popup when it is set.
        if (popupInfo.hasShadowBg) shadowBgAnimator.initAnimator();
        PopupAnimation animation = popupInfo.popupAnimation;
        if (popupInfo.customAnimator != null) {
            popupContentAnimator = popupInfo.customAnimator;
            popupContentAnimator.targetView = getPopupContentView();
            popupContentAnimator.animationDuration = getAnimationDuration();
        } else if (animation == PopupAnimation.ScaleAlphaFromCenter) {
            popupContentAnimator = new ScaleAlphaAnimator(getPopupContentView(), getAnimationDuration(), animation);
        } else if (animation != null) {
            popupContentAnimator = new TranslateAnimator(getPopupContentView(), getAnimationDuration(), animation);
        } else {
            popupContentAnimator = getPopupAnimator();
        }
        if (popupContentAnimator != null) popupContentAnimator.initAnimator();
    }

    protected void doShowAnimation() {
        if (popupInfo.hasShadowBg) shadowBgAnimator.animateShow();
        if (popupContentAnimator != null) popupContentAnimator.animateShow();
    }

    protected void doAfterShow() {
        popupStatus = PopupStatus.Show;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        clearFocus();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        beforeDismiss();
        doDismissAnimation();
        doAfterDismiss();
    }

    protected void doDismissAnimation() {
        if (popupInfo.hasShadowBg) shadowBgAnimator.animateDismiss();
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
    }

    /** Takes the popup off once the dismiss animation has run. */
    protected void doAfterDismiss() {
        if (popupInfo.autoOpenSoftInput) KeyboardUtils.hideSoftInput(this);
        removeCallbacks(doAfterDismissTask);
        postDelayed(doAfterDismissTask, getAnimationDuration());
    }

    protected Runnable doAfterDismissTask = () -> {
        removeFromWindow();
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    };

    private void removeFromWindow() {
        if (getParent() == null) return;
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        ((ViewGroup) getParent()).removeView(this);
    }

    /** Ends the popup for good: off the window, lifecycle DESTROYED. */
    public void destroy() {
        if (popupInfo.hostLifecycle != null) popupInfo.hostLifecycle.removeObserver(hostObserver);
        removeFromWindow();
        popupStatus = PopupStatus.Dismiss;
        onDestroy();
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    /** A touch that ends outside the content is an outside click. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !isTouchIn(getPopupImplView(), event)) {
            for (View view : popupInfo.notDismissWhenTouchInArea) {
                if (isTouchIn(view, event)) return true;
            }
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        }
        // Every touch is consumed: isTouchThrough and isClickThrough are ignored here, while the
        // library passes such touches on to the activity beneath.
        return true;
    }

    private static boolean isTouchIn(View view, MotionEvent event) {
        if (view == null) return false;
        int[] p = new int[2];
        view.getLocationOnScreen(p);
        return new Rect(p[0], p[1], p[0] + view.getWidth(), p[1] + view.getHeight())
                .contains((int) event.getRawX(), (int) event.getRawY());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event);
        boolean handled = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this);
        if (!handled && popupInfo.isDismissOnBackPressed) dismiss();
        return true;
    }
}
