/*
 * Gives the dialog_item_marks_adapter_view layout a binding type that holds only the root, with no
 * view fields and no variables, so the class is just its inflate and bind factories. Every
 * overload ends in the data binding library, which creates the concrete binding for this layout
 * id. Callers reach the content through getRoot and must find any child views themselves.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

/**
 * Base type for dialog_item_marks_adapter_view. The layout has no variables and exposes no views.
 */
public abstract class DialogItemMarksAdapterViewBinding extends ViewDataBinding {
  /**
   * The local field count comes from the concrete binding, which passes 0 because nothing is
   * observed.
   */
  protected DialogItemMarksAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogItemMarksAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemMarksAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<DialogItemMarksAdapterViewBinding>inflateInternal(inflater, R.layout.dialog_item_marks_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemMarksAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemMarksAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<DialogItemMarksAdapterViewBinding>inflateInternal(inflater, R.layout.dialog_item_marks_adapter_view, null, false, component);
  }

  public static DialogItemMarksAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogItemMarksAdapterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id makes the cast hold.
    return (DialogItemMarksAdapterViewBinding)bind(component, view, R.layout.dialog_item_marks_adapter_view);
  }
}
