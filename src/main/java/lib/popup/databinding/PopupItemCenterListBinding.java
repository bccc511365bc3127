/*
 * Gives code that binds a centre list row its text and check mark as final fields, set once by
 * PopupItemCenterListBindingImpl from slots 1 and 2 of its mapped views.
 */
package lib.popup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.widget.CheckView;

/**
 * Binding for _popup_item_center_list: a centre list row: text and check mark.
 */
public abstract class PopupItemCenterListBinding extends ViewDataBinding {
  @NonNull
  public final CheckView checkView;

  @NonNull
  public final TextView tvText;

  protected PopupItemCenterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckView checkView, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.tvText = tvText;
  }
}
