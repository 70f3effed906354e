/*
 * Gives typed access to the nine views of the dialog_set_pwd layout: two text buttons, two divider
 * views, a container, two password fields and two tip text views. It also holds one click listener
 * that the concrete subclass applies during a rebind. An instance comes from inflate, which builds
 * the layout from scratch, or from bind, which wraps an existing root view from it. Both routes go
 * through the data binding runtime, which creates the generated subclass that implements
 * setMyClick and chooses which views get the listener. The entered text is not bound here, so
 * callers read it from the two fields.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public abstract class DialogSetPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final LinearLayout pwdEditLayout;

  @NonNull
  public final EditText setPwdTEdit;

  @NonNull
  public final EditText setPwdTEdit2;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tipText;

  /**
   * The listener that setMyClick stores and getMyClick returns; it is null until a listener is
   * set.
   */
  @Bindable
  protected OnClickListener mMyClick;

  /**
   * The runtime passes in views it has already found; the subclass decides which array slot goes
   * to each of the nine parameters.
   */
  protected DialogSetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView confirmBtn, View lineHorizontal, View lineVertical,
      LinearLayout pwdEditLayout, EditText setPwdTEdit, EditText setPwdTEdit2, TextView tip,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
    this.pwdEditLayout = pwdEditLayout;
    this.setPwdTEdit = setPwdTEdit;
    this.setPwdTEdit2 = setPwdTEdit2;
    this.tip = tip;
    this.tipText = tipText;
  }

  public abstract void setMyClick(@Nullable OnClickListener MyClick);

  @Nullable
  public OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers can ignore the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetPwdBinding>inflateInternal(inflater, R.layout.dialog_set_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result, so the caller must add the returned
    // root view where it is needed.
    return ViewDataBinding.<DialogSetPwdBinding>inflateInternal(inflater, R.layout.dialog_set_pwd, null, false, component);
  }

  public static DialogSetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from the layout id, so the view should be the root of a
    // dialog_set_pwd layout for this cast to hold.
    return (DialogSetPwdBinding)bind(component, view, R.layout.dialog_set_pwd);
  }
}
