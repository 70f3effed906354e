/*
 * Gives code typed access to the two views of the function menu sort row and to its
 * functionMenuBean variable. It creates the binding either by inflating
 * item_sort_function_adapter_view or by attaching to a view already inflated from that layout.
 * Every inflate and bind overload ends in one of the two deprecated ones, which pass the chosen
 * component on. ItemSortFunctionAdapterViewBindingImpl supplies the setter and the code that
 * copies the bean into the views.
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

/**
 * Base type for one row of the function menu sort list: the function's icon and name from the
 * functionMenuBean variable.
 */
public abstract class ItemSortFunctionAdapterViewBinding extends ViewDataBinding {
  /**
   * Set once at construction from the views the layout produced, and declared non-null.
   */
  @NonNull
  public final ImageView functionMenuIcon;

  @NonNull
  public final TextView functionMenuText;

  /**
   * Written only through setFunctionMenuBean; getFunctionMenuBean returns it as last set, which
   * may be null.
   */
  @Bindable
  protected FunctionMenuBean mFunctionMenuBean;

  protected ItemSortFunctionAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView functionMenuIcon, TextView functionMenuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionMenuIcon = functionMenuIcon;
    this.functionMenuText = functionMenuText;
  }

  /**
   * The implementation stores the bean and schedules a rebind rather than updating the views at
   * once.
   */
  public abstract void setFunctionMenuBean(@Nullable FunctionMenuBean functionMenuBean);

  @Nullable
  public FunctionMenuBean getFunctionMenuBean() {
    return mFunctionMenuBean;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static ItemSortFunctionAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortFunctionAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSortFunctionAdapterViewBinding>inflateInternal(inflater, R.layout.item_sort_function_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortFunctionAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortFunctionAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSortFunctionAdapterViewBinding>inflateInternal(inflater, R.layout.item_sort_function_adapter_view, null, false, component);
  }

  /**
   * The view must be the root of item_sort_function_adapter_view; the result is cast to this type.
   */
  public static ItemSortFunctionAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortFunctionAdapterViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSortFunctionAdapterViewBinding)bind(component, view, R.layout.item_sort_function_adapter_view);
  }
}
