/*
 * Declares the binding for the item_dt_function_list layout. It exposes the layout's RecyclerView
 * and ConstraintLayout as public final fields and offers inflate and bind factories. It declares
 * no bindable variables, so it only gives typed access to those two views.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.R;

public abstract class ItemDtFunctionListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView funRecyclerView;

  @NonNull
  public final ConstraintLayout popContent;

  /**
   * The views are passed in by the caller and stored as given, and the local field count goes
   * straight to ViewDataBinding.
   */
  protected ItemDtFunctionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView funRecyclerView, ConstraintLayout popContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.funRecyclerView = funRecyclerView;
    this.popContent = popContent;
  }

  @NonNull
  public static ItemDtFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers that do not need a custom one can skip it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDtFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_dt_function_list into the given parent; attachToRoot decides whether the root
    // is added to it.
    return ViewDataBinding.<ItemDtFunctionListBinding>inflateInternal(inflater, R.layout.item_dt_function_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDtFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDtFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it to a container.
    return ViewDataBinding.<ItemDtFunctionListBinding>inflateInternal(inflater, R.layout.item_dt_function_list, null, false, component);
  }

  public static ItemDtFunctionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDtFunctionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_dt_function_list.
    return (ItemDtFunctionListBinding)bind(component, view, R.layout.item_dt_function_list);
  }
}
