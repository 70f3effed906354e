/*
 * Gives typed access to the five views of the dialog_remarks layout: a divider view, two image
 * buttons, a check box and a text field. It also holds one click listener that the concrete
 * subclass applies during a rebind. An instance comes from inflate, which builds the layout, or
 * from bind, which wraps a view tree already inflated from it. Both paths rely on the data binding
 * runtime to create the generated subclass, which implements setCommonClick and chooses which
 * views get the listener.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public abstract class DialogRemarksBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ImageView remarksBtn;

  @NonNull
  public final ImageView remarksCloseBtn;

  @NonNull
  public final CheckBox remarksVisibleBtn;

  @NonNull
  public final EditText tipText;

  /**
   * The listener that setCommonClick stores and getCommonClick returns; it is null until a
   * listener is set.
   */
  @Bindable
  protected OnClickListener mCommonClick;

  /**
   * The runtime passes in views it has already found; the subclass decides which array slot
   * becomes each parameter.
   */
  protected DialogRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ImageView remarksBtn, ImageView remarksCloseBtn, CheckBox remarksVisibleBtn,
      EditText tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.remarksBtn = remarksBtn;
    this.remarksCloseBtn = remarksCloseBtn;
    this.remarksVisibleBtn = remarksVisibleBtn;
    this.tipText = tipText;
  }

  public abstract void setCommonClick(@Nullable OnClickListener CommonClick);

  @Nullable
  public OnClickListener getCommonClick() {
    return mCommonClick;
  }

  @NonNull
  public static DialogRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers do not need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRemarksBinding>inflateInternal(inflater, R.layout.dialog_remarks, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result, so the caller must place the
    // returned root view itself.
    return ViewDataBinding.<DialogRemarksBinding>inflateInternal(inflater, R.layout.dialog_remarks, null, false, component);
  }

  public static DialogRemarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRemarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding class for the layout id given here, so the view should be the
    // root of a dialog_remarks layout for the cast to hold.
    return (DialogRemarksBinding)bind(component, view, R.layout.dialog_remarks);
  }
}
