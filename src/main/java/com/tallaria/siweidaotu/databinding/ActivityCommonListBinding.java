/*
 * Abstract binding for the activity_common_list layout. It holds the included title binding, the
 * recycler view and the tip text as final fields, plus three bindable variables (title bean, view
 * model and adapter) whose setters a subclass supplies. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id, and those calls return the
 * concrete binding. The getters return whatever a setter last stored.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.bean.TitleBean;
import com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter;

public abstract class ActivityCommonListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleLayoutBinding includeTitleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipText;

  /**
   * Protected so that subclass setters can store the value that the getter returns.
   */
  @Bindable
  protected TitleBean mTitleBean;

  @Bindable
  protected BaseViewModel mModel;

  @Bindable
  protected BaseDBRVAdapter mAdapter;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The view arguments come from
   * the subclass's mapped slot array.
   */
  protected ActivityCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleLayoutBinding includeTitleLayout, RecyclerView recyclerView, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleLayout = includeTitleLayout;
    this.recyclerView = recyclerView;
    this.tipText = tipText;
  }

  /**
   * Subclasses store the bean and decide whether and how to schedule a rebind.
   */
  public abstract void setTitleBean(@Nullable TitleBean titleBean);

  @Nullable
  public TitleBean getTitleBean() {
    return mTitleBean;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * The adapter is kept here and applied to the recycler view by the subclass during binding.
   */
  public abstract void setAdapter(@Nullable BaseDBRVAdapter adapter);

  @Nullable
  public BaseDBRVAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_common_list by its id. When attachToRoot is true, the new view is added to
    // root.
    return ViewDataBinding.<ActivityCommonListBinding>inflateInternal(inflater, R.layout.activity_common_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is inflated detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityCommonListBinding>inflateInternal(inflater, R.layout.activity_common_list, null, false, component);
  }

  @NonNull
  public static ActivityCommonListBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by the same layout id that the inflate methods use.
    return (ActivityCommonListBinding)bind(component, view, R.layout.activity_common_list);
  }
}
