/*
 * Declares the single cancel button and click-listener variable of the security sheet layout, plus
 * static ways to get an instance. inflate builds a view tree from R.layout.dialog_bottom_security,
 * and bind wraps an existing one. Both go through ViewDataBinding, which makes the concrete
 * subclass. That subclass supplies cancelBtn and decides how setMyClick reaches it, while
 * getMyClick only reads back the stored field.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

/**
 * Base type for the security sheet. myClick is the only variable.
 */
public abstract class DialogBottomSecurityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  /**
   * Set through setMyClick; the button picks it up only on the subclass's next binding pass, so
   * this can be ahead of what the view holds.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  protected DialogBottomSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
  }

  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  /**
   * Non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones. With
   * attachToRoot false, root only lends its layout params.
   */
  @NonNull
  public static DialogBottomSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSecurityBinding>inflateInternal(inflater, R.layout.dialog_bottom_security, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSecurityBinding>inflateInternal(inflater, R.layout.dialog_bottom_security, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from R.layout.dialog_bottom_security; the cast in the
   * two-argument overload relies on that layout.
   */
  public static DialogBottomSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomSecurityBinding)bind(component, view, R.layout.dialog_bottom_security);
  }
}
