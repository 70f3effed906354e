/*
 * Gives the dialog_new_file layout a binding type that holds only the root, with no view fields or
 * variables. Every inflate and bind overload ends in the data binding library, which builds the
 * concrete binding for this layout id. Callers reach the content through getRoot and find child
 * views themselves.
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
 * Base type for dialog_new_file. The layout has no variables and exposes no views.
 */
public abstract class DialogNewFileBinding extends ViewDataBinding {
  /**
   * The local field count is supplied by the concrete binding.
   */
  protected DialogNewFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<DialogNewFileBinding>inflateInternal(inflater, R.layout.dialog_new_file, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<DialogNewFileBinding>inflateInternal(inflater, R.layout.dialog_new_file, null, false, component);
  }

  public static DialogNewFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewFileBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from dialog_new_file; the layout id makes the cast hold.
    return (DialogNewFileBinding)bind(component, view, R.layout.dialog_new_file);
  }
}
