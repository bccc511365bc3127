/*
 * Typed binding for the a_generate_popup_br layout that holds two nullable String values, pw and
 * model, for the layout to bind. Callers get an instance through inflate or bind, both of which go
 * through ViewDataBinding with the layout id fixed. The setters are abstract, so the concrete
 * subclass decides how a value is stored.
 */
package lib.popup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.popup.R;

public abstract class AGeneratePopupBrBinding extends ViewDataBinding {
  /**
   * getPw returns whatever a subclass last stored here, and null until then; mModel works the same
   * way for getModel.
   */
  @Bindable
  protected String mPw;

  @Bindable
  protected String mModel;

  protected AGeneratePopupBrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPw(@Nullable String pw);

  @Nullable
  public String getPw() {
    return mPw;
  }

  public abstract void setModel(@Nullable String model);

  @Nullable
  public String getModel() {
    return mModel;
  }

  @NonNull
  public static AGeneratePopupBrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AGeneratePopupBrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AGeneratePopupBrBinding>inflateInternal(inflater, R.layout.a_generate_popup_br, root, attachToRoot, component);
  }

  @NonNull
  public static AGeneratePopupBrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AGeneratePopupBrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<AGeneratePopupBrBinding>inflateInternal(inflater, R.layout.a_generate_popup_br, null, false, component);
  }

  public static AGeneratePopupBrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AGeneratePopupBrBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the registered mapper, such as DataBinderMapperImpl.getDataBinder, which throws
    // if the view's tag is not this layout's.
    return (AGeneratePopupBrBinding)bind(component, view, R.layout.a_generate_popup_br);
  }
}
