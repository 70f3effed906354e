/*
 * Binds the activity_son_node layout. It exposes the included title bar binding, a FrameLayout and
 * a RecyclerView as final fields, and it holds a SonNodeViewModel and a TitleBean as bindable
 * variables. The static inflate and bind methods resolve through ViewDataBinding with
 * R.layout.activity_son_node, and the overloads without a component use DataBindingUtil's default
 * component. The abstract setters are left to a subclass, which decides whether a new value
 * triggers a rebind.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.TitleBean;
import com.tallaria.siweidaotu.ui.viewModel.SonNodeViewModel;

public abstract class ActivitySonNodeBinding extends ViewDataBinding {
  /**
   * Nested binding for the title bar that this layout includes.
   */
  @NonNull
  public final IncludeTitleLayoutBinding includeTitleLayout;

  @NonNull
  public final FrameLayout mindLayout;

  @NonNull
  public final RecyclerView themeRecyclerView;

  @Bindable
  protected SonNodeViewModel mModel;

  @Bindable
  protected TitleBean mTitleBean;

  /**
   * Views come in by position from the subclass, which must pass them in exactly this order for
   * each field to get the right view.
   */
  protected ActivitySonNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleLayoutBinding includeTitleLayout, FrameLayout mindLayout,
      RecyclerView themeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleLayout = includeTitleLayout;
    this.mindLayout = mindLayout;
    this.themeRecyclerView = themeRecyclerView;
  }

  /**
   * The subclass decides whether setting the model schedules a rebind; getModel only reads mModel
   * back.
   */
  public abstract void setModel(@Nullable SonNodeViewModel model);

  @Nullable
  public SonNodeViewModel getModel() {
    return mModel;
  }

  public abstract void setTitleBean(@Nullable TitleBean titleBean);

  @Nullable
  public TitleBean getTitleBean() {
    return mTitleBean;
  }

  @NonNull
  public static ActivitySonNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySonNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySonNodeBinding>inflateInternal(inflater, R.layout.activity_son_node, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySonNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySonNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout parameters until it is
    // attached.
    return ViewDataBinding.<ActivitySonNodeBinding>inflateInternal(inflater, R.layout.activity_son_node, null, false, component);
  }

  public static ActivitySonNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySonNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the activity_son_node layout id and casts it.
    return (ActivitySonNodeBinding)bind(component, view, R.layout.activity_son_node);
  }
}
