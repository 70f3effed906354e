/*
 * Holds typed references to the home screen's views and its two bindable variables, and builds a
 * binding for R.layout.activity_main from a LayoutInflater or from a view that already exists.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. The subclass created there passes the located views into the protected
 * constructor, which fixes them in the final fields. Callers then set myClick and model through
 * the abstract setters, and the getters read back the protected fields those setters write.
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

import com.tallaria.siweidaotu.R;

/**
 * Binding base for R.layout.activity_main, the home screen: pages in viewPager, two bottom
 * tabs and a side panel (drawerView) opened with menuBtn. The setters are implemented in
 * ActivityMainBindingImpl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The six view fields are assigned once, in the constructor, from views the subclass pulls out
   * of the inflated tree, and none is ever reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView drawerRecyclerView;

  @NonNull
  public final android.widget.LinearLayout drawerView;

  @NonNull
  public final android.widget.TextView filesTab;

  @NonNull
  public final android.widget.ImageView menuBtn;

  @NonNull
  public final android.widget.TextView mineTab;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Only the subclass's setModel writes this field; getModel returns whatever was set last, and
   * null until then.
   */
  @Bindable
  protected com.tallaria.siweidaotu.ui.viewModel.MainViewModel mModel;

  /**
   * Shared by menuBtn, filesTab and mineTab; the handler tells them apart by id.
   */
  @Bindable
  protected android.view.View.OnClickListener mMyClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * no fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView drawerRecyclerView,
      android.widget.LinearLayout drawerView,
      android.widget.TextView filesTab,
      android.widget.ImageView menuBtn,
      android.widget.TextView mineTab,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerRecyclerView = drawerRecyclerView;
    this.drawerView = drawerView;
    this.filesTab = filesTab;
    this.menuBtn = menuBtn;
    this.mineTab = mineTab;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.MainViewModel model);

  @Nullable
  public com.tallaria.siweidaotu.ui.viewModel.MainViewModel getModel() {
    return mModel;
  }

  public abstract void setMyClick(@Nullable android.view.View.OnClickListener myClick);

  @Nullable
  public android.view.View.OnClickListener getMyClick() {
    return mMyClick;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component is deprecated. The overloads without a component use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller attaches the root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere instead of inflating a new tree.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_main layout, because the result is cast to this type.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
