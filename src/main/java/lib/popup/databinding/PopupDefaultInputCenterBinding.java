/*
 * Holds btnLeft as a final field that PopupDefaultInputCenterBindingImpl fills from slot 1 of its
 * mapped views, so callers reach the button without a view lookup.
 */
package lib.popup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for _popup_default_input_center: the cancel button of the default input popup.
 */
public abstract class PopupDefaultInputCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  protected PopupDefaultInputCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
  }
}
