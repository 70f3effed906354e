/*
 * Declares the view handles and the click-listener variable for the dialog_common layout, along
 * with inflate and bind factories. All of those factories go through the data binding library,
 * which builds the concrete binding for that layout id. Callers inflate, use the five view fields
 * to set texts or read input, then pass one listener to setCommonClick. The concrete binding
 * stores it in mCommonClick and applies it to the buttons on the next rebind, so nothing on screen
 * changes at the moment of the call.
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
 * Base type for the shared centred dialog: title, message (hidden until set), input field
 * (hidden until shown), cancel and confirm. commonClick is the only variable.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {
  /**
   * The views are assigned once in the constructor from the mapped layout and are final, so they
   * stay the same objects for the binding's whole life.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tipText;

  /**
   * Holds the last listener passed to setCommonClick and is null until the first call; the
   * concrete binding writes it, and getCommonClick and the rebind pass read it.
   */
  @Bindable
  protected View.OnClickListener mCommonClick;

  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView confirmBtn, EditText editText, TextView tip, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.editText = editText;
    this.tip = tip;
    this.tipText = tipText;
  }

  /**
   * Implementations store the listener and schedule a rebind; the buttons only receive it when
   * that rebind runs.
   */
  public abstract void setCommonClick(@Nullable View.OnClickListener commonClick);

  @Nullable
  public View.OnClickListener getCommonClick() {
    return mCommonClick;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_common under root, attaches it only when
    // attachToRoot is true, and returns the binding for the new views.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_common; the layout id selects this binding type,
    // which is why the cast holds.
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
