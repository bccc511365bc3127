/*
 * Gives callers the message popup's title, content and button as final TextView fields, set once
 * by PopupMessageBindingImpl from slots 1, 2 and 3 of its mapped views.
 */
package lib.popup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for _popup_message: the message popup: title, content and its button.
 */
public abstract class PopupMessageBinding extends ViewDataBinding {
  /**
   * Filled from slot 3, the last entry of the Impl's id map.
   */
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected PopupMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }
}
