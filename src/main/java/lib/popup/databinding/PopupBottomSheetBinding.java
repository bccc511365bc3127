/*
 * Typed binding for the _popup_bottom_sheet layout that exposes six of its views as final fields:
 * a title, a cancel text, a RecyclerView, two dividers and the root LinearLayout. The fields are
 * set once in the constructor from views a subclass has already located. The inflate and bind
 * factories differ only in whether a parent and a component are given.
 */
package lib.popup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.popup.R;

public abstract class PopupBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vvDivider;

  /**
   * The argument order must match the subclass's call. PopupBottomSheetBindingImpl passes the
   * views from its bindings array in this order, and rootLayout comes from slot 0, which is the
   * root view itself.
   */
  protected PopupBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout rootLayout, View topDivider, TextView tvCancel,
      TextView tvTitle, View vvDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vvDivider = vvDivider;
  }

  @NonNull
  public static PopupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root through so its layout params apply, and attachToRoot decides whether the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupBottomSheetBinding>inflateInternal(inflater, R.layout._popup_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<PopupBottomSheetBinding>inflateInternal(inflater, R.layout._popup_bottom_sheet, null, false, component);
  }

  public static PopupBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds PopupBottomSheetBindingImpl for this layout id; a
    // view with the wrong tag throws there instead.
    return (PopupBottomSheetBinding)bind(component, view, R.layout._popup_bottom_sheet);
  }
}
