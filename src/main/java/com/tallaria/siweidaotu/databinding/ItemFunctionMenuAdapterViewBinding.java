/*
 * Holds typed references to the icon and text views of the item_function_menu_adapter_view layout,
 * together with the FunctionMenuBean bound to them. Callers get an instance from a static inflate
 * method, which builds a new view tree from the layout, or from bind, which wraps a view already
 * inflated from it. Each overload without a component argument forwards to the overload that takes
 * one, passing DataBindingUtil.getDefaultComponent(). Subclasses implement setFunctionMenuBean,
 * which fills the field that getFunctionMenuBean returns.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.FunctionMenuBean;

public abstract class ItemFunctionMenuAdapterViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView functionMenuIcon;

  @NonNull
  public final TextView functionMenuText;

  /**
   * Last bean given to setFunctionMenuBean; null until one is set, and returned unchanged by the
   * getter.
   */
  @Bindable
  protected FunctionMenuBean mFunctionMenuBean;

  protected ItemFunctionMenuAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView functionMenuIcon, TextView functionMenuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionMenuIcon = functionMenuIcon;
    this.functionMenuText = functionMenuText;
  }

  /**
   * Implementations store the bean and schedule the views to be refreshed from it; null is
   * permitted.
   */
  public abstract void setFunctionMenuBean(@Nullable FunctionMenuBean functionMenuBean);

  @Nullable
  public FunctionMenuBean getFunctionMenuBean() {
    return mFunctionMenuBean;
  }

  @NonNull
  public static ItemFunctionMenuAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionMenuAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view to a parent itself.
    return ViewDataBinding.<ItemFunctionMenuAdapterViewBinding>inflateInternal(inflater, R.layout.item_function_menu_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFunctionMenuAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionMenuAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a view with no parent, so no layout parameters are
    // derived from one.
    return ViewDataBinding.<ItemFunctionMenuAdapterViewBinding>inflateInternal(inflater, R.layout.item_function_menu_adapter_view, null, false, component);
  }

  public static ItemFunctionMenuAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFunctionMenuAdapterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so view must be the root of a tree inflated from
    // item_function_menu_adapter_view.
    return (ItemFunctionMenuAdapterViewBinding)bind(component, view, R.layout.item_function_menu_adapter_view);
  }
}
