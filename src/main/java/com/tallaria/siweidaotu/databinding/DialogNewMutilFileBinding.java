/*
 * Declares the views and the single click-listener variable of the dialog_new_mutil_file layout,
 * plus static factories that build the binding. Every inflate overload without a component fills
 * in DataBindingUtil.getDefaultComponent(). Each inflate call ends in inflateInternal with the
 * layout id, which creates the concrete subclass. bind wraps a view already inflated from that
 * layout. The subclass supplies setMyClick and copies the listener onto the buttons during a
 * binding pass.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

/**
 * Base type for the new folder dialog: name field, five folder colours (rgFileIcon children in
 * colour order 1..5), cancel and confirm. myClick is the only variable.
 */
public abstract class DialogNewMutilFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RadioGroup rgFileIcon;

  /**
   * Holds the last listener passed to setMyClick, and is null until then; getMyClick reads it back
   * unchanged.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  protected DialogNewMutilFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView confirmBtn, EditText editText, RadioGroup rgFileIcon) {
    // _localFieldCount is how many observable fields the binding watches; the subclass passes 0,
    // so nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.editText = editText;
    this.rgFileIcon = rgFileIcon;
  }

  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static DialogNewMutilFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false the result is detached; with a root and attachToRoot
    // true the inflated view is also added as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewMutilFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout params and the caller adds
    // the view itself.
    return ViewDataBinding.<DialogNewMutilFileBinding>inflateInternal(inflater, R.layout.dialog_new_mutil_file, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewMutilFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewMutilFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so layout params from a parent are not applied until the
    // caller attaches the root.
    return ViewDataBinding.<DialogNewMutilFileBinding>inflateInternal(inflater, R.layout.dialog_new_mutil_file, null, false, component);
  }

  public static DialogNewMutilFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewMutilFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_new_mutil_file; a view from any other
    // layout fails here.
    return (DialogNewMutilFileBinding)bind(component, view, R.layout.dialog_new_mutil_file);
  }
}
