/*
 * Typed binding for the _popup_center_popup_view layout that exposes its single FrameLayout,
 * flCenterPopupContainer. Instances come from the inflate and bind factories, which pass the fixed
 * layout id to ViewDataBinding and use DataBindingUtil's default component when none is given.
 */
package lib.popup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.popup.R;

public abstract class PopupCenterPopupViewBinding extends ViewDataBinding {
  /**
   * Final and non-null, so this stays the same FrameLayout for the binding's whole life.
   */
  @NonNull
  public final FrameLayout flCenterPopupContainer;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected PopupCenterPopupViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCenterPopupContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCenterPopupContainer = flCenterPopupContainer;
  }

  @NonNull
  public static PopupCenterPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupCenterPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupCenterPopupViewBinding>inflateInternal(inflater, R.layout._popup_center_popup_view, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCenterPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupCenterPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, no parent layout params are applied and the caller must
    // add the view.
    return ViewDataBinding.<PopupCenterPopupViewBinding>inflateInternal(inflater, R.layout._popup_center_popup_view, null, false, component);
  }

  public static PopupCenterPopupViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCenterPopupViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper's tag check decides whether this succeeds; a view from another layout throws
    // rather than returning a wrong binding.
    return (PopupCenterPopupViewBinding)bind(component, view, R.layout._popup_center_popup_view);
  }
}
