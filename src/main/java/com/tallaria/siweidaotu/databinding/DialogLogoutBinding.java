/*
 * Declares the views of the dialog_logout layout: two text inputs, the code-request button and two
 * dialog buttons, plus the click-listener variable. Callers inflate, read input from phoneEdit and
 * codeEdit, and pass one listener to setCommonClick. The concrete binding applies that same
 * listener to all three buttons on the next rebind, so the listener has to tell the buttons apart,
 * for instance by the clicked view's id.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

/**
 * Base type for the account deletion dialog: phone, SMS code and its send button, and two
 * buttons. LogoutDialog runs the deletion from cancelBtn and closes from confirmBtn.
 * commonClick is the only variable.
 */
public abstract class DialogLogoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  /**
   * The input fields are not tied to any variable; their text is read from the views directly.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText phoneEdit;

  /**
   * Receives the same listener as the two dialog buttons.
   */
  @NonNull
  public final TextView yzmBtn;

  /**
   * The last listener given to setCommonClick, null before the first call.
   */
  @Bindable
  protected View.OnClickListener mCommonClick;

  protected DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, EditText codeEdit, TextView confirmBtn, EditText phoneEdit,
      TextView yzmBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.codeEdit = codeEdit;
    this.confirmBtn = confirmBtn;
    this.phoneEdit = phoneEdit;
    this.yzmBtn = yzmBtn;
  }

  /**
   * Implementations store the listener and schedule a rebind.
   */
  public abstract void setCommonClick(@Nullable View.OnClickListener commonClick);

  @Nullable
  public View.OnClickListener getCommonClick() {
    return mCommonClick;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, null, false, component);
  }

  public static DialogLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from dialog_logout; the layout id makes the cast hold.
    return (DialogLogoutBinding)bind(component, view, R.layout.dialog_logout);
  }
}
