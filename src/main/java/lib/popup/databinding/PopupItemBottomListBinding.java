/*
 * Exposes a list row's views as final fields that PopupItemBottomListBindingImpl fills once in its
 * constructor, so code binding a row reaches the icon, text and check mark without a view lookup.
 */
package lib.popup.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.widget.CheckView;

/**
 * Binding for _popup_item_bottom_list: a bottom list row: icon, text and check mark.
 */
public abstract class PopupItemBottomListBinding extends ViewDataBinding {
  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView iv1;

  /**
   * llItem is slot 0 of the Impl's mapped views, the row's outer layout.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvText;

  protected PopupItemBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckView checkView, ImageView iv1, LinearLayout llItem, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.iv1 = iv1;
    this.llItem = llItem;
    this.tvText = tvText;
  }
}
