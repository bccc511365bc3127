/*
 * Gives code that binds a grid cell its icon and text as final fields, set once by
 * PopupItemGridBottomListBindingImpl from slots 1 and 2 of its mapped views.
 */
package lib.popup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for _popup_item_grid_bottom_list: a grid cell: icon over text.
 */
public abstract class PopupItemGridBottomListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvText;

  protected PopupItemGridBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.tvText = tvText;
  }
}
