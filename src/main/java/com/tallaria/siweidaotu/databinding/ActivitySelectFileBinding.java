/*
 * Binds the activity_select_file layout. It exposes the included title bar binding and the
 * RecyclerView as final fields, and it holds two bindable variables: a SelectFileViewModel and a
 * TitleBean. Every static inflate and bind method resolves through ViewDataBinding with
 * R.layout.activity_select_file, and the overloads without a component pass DataBindingUtil's
 * default component. ActivitySelectFileBindingImpl implements the abstract setters and decides how
 * a new value reaches the views.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.TitleBean;
import com.tallaria.siweidaotu.ui.viewModel.SelectFileViewModel;

public abstract class ActivitySelectFileBinding extends ViewDataBinding {
  /**
   * Nested binding for the title bar. The Impl passes mTitleBean to it when a title change or a
   * full invalidation is pending.
   */
  @NonNull
  public final IncludeTitleLayoutBinding includeTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SelectFileViewModel mModel;

  @Bindable
  protected TitleBean mTitleBean;

  /**
   * Views arrive already resolved from the layout's bindings array, and they are assigned by
   * position. The Impl must pass them in exactly this parameter order.
   */
  protected ActivitySelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleLayoutBinding includeTitleLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleLayout = includeTitleLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable SelectFileViewModel model);

  @Nullable
  public SelectFileViewModel getModel() {
    return mModel;
  }

  public abstract void setTitleBean(@Nullable TitleBean titleBean);

  @Nullable
  public TitleBean getTitleBean() {
    return mTitleBean;
  }

  /**
   * With attachToRoot false, the returned root is not added to root, which then only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectFileBinding>inflateInternal(inflater, R.layout.activity_select_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is
    // attached somewhere.
    return ViewDataBinding.<ActivitySelectFileBinding>inflateInternal(inflater, R.layout.activity_select_file, null, false, component);
  }

  public static ActivitySelectFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the activity_select_file layout id and casts it to
    // this type.
    return (ActivitySelectFileBinding)bind(component, view, R.layout.activity_select_file);
  }
}
