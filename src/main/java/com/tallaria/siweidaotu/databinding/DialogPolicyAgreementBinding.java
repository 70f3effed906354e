/*
 * Gives typed access to the four text views of the dialog_policy_agreement layout and holds one
 * click listener that the concrete subclass sets on some of them. Callers create an instance with
 * inflate, which builds a new view tree, or with bind, which wraps an existing root view from that
 * layout. Both paths go through the data binding runtime, which builds the generated subclass.
 * That subclass implements setMyClick and decides which views get the listener.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public abstract class DialogPolicyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tipText;

  /**
   * The single listener shared by the dialog's clickable views. It is stored here by the
   * subclass's setter and is null until a listener is set.
   */
  @Bindable
  protected OnClickListener mMyClick;

  /**
   * The runtime passes in views it has already found; the subclass decides which array slot
   * becomes each parameter.
   */
  protected DialogPolicyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeBtn, TextView cancelBtn, TextView tip, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBtn = agreeBtn;
    this.cancelBtn = cancelBtn;
    this.tip = tip;
    this.tipText = tipText;
  }

  public abstract void setMyClick(@Nullable OnClickListener MyClick);

  @Nullable
  public OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static DialogPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so plain callers can ignore the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPolicyAgreementBinding>inflateInternal(inflater, R.layout.dialog_policy_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result, so the caller is responsible for
    // adding the root view to a dialog or container.
    return ViewDataBinding.<DialogPolicyAgreementBinding>inflateInternal(inflater, R.layout.dialog_policy_agreement, null, false, component);
  }

  public static DialogPolicyAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPolicyAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime uses the layout id to pick the binding class, so the view should be the root of
    // a dialog_policy_agreement layout for this cast to succeed.
    return (DialogPolicyAgreementBinding)bind(component, view, R.layout.dialog_policy_agreement);
  }
}
