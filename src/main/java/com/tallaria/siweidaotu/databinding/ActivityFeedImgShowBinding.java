/*
 * Abstract binding for the activity_feed_img_show layout: it holds the included title binding and
 * a multi-page view pager as final fields, with a bindable TitleBean whose setter a subclass
 * provides. Each inflate and bind factory calls ViewDataBinding's inflateInternal or bind with
 * this layout id to get the concrete binding, and the getter returns the bean last stored.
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
import com.tallaria.siweidaotu.bean.TitleBean;
import com.gtdev5.geetolsdk.mylibrary.widget.MultiViewpager;

public abstract class ActivityFeedImgShowBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleLayoutBinding includeTitleLayout;

  @NonNull
  public final MultiViewpager viewPager;

  /**
   * Written by the subclass setter; getTitleBean returns it as it is.
   */
  @Bindable
  protected TitleBean mTitleBean;

  /**
   * _localFieldCount is how many observed fields the subclass handles. The views come from its
   * mapped slots.
   */
  protected ActivityFeedImgShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleLayoutBinding includeTitleLayout, MultiViewpager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleLayout = includeTitleLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the bean and schedule a rebind.
   */
  public abstract void setTitleBean(@Nullable TitleBean titleBean);

  @Nullable
  public TitleBean getTitleBean() {
    return mTitleBean;
  }

  @NonNull
  public static ActivityFeedImgShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedImgShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; with attachToRoot true the view is added to root.
    return ViewDataBinding.<ActivityFeedImgShowBinding>inflateInternal(inflater, R.layout.activity_feed_img_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedImgShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedImgShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching mean no parent layout params are applied.
    return ViewDataBinding.<ActivityFeedImgShowBinding>inflateInternal(inflater, R.layout.activity_feed_img_show, null, false, component);
  }

  @NonNull
  public static ActivityFeedImgShowBinding bind(@NonNull View view) {
    // Binds an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedImgShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the same layout id as the inflate overloads.
    return (ActivityFeedImgShowBinding)bind(component, view, R.layout.activity_feed_img_show);
  }
}
