/*
 * Gives callers the centre list popup's RecyclerView, title and divider as final fields, set once
 * by PopupRvListBindingImpl from slots 3, 1 and 2 of its mapped views. An adapter such as
 * MultiItemTypeAdapter can then be set on rv.
 */
package lib.popup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for _popup_rv_list: the centre list: title, divider and the list.
 */
public abstract class PopupRvListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  protected PopupRvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }
}
