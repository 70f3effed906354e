/*
 * Abstract binding for the activity_common_web layout. It exposes the included title binding, a
 * loading progress bar and a web view as final fields, along with a bindable TitleBean whose
 * setter a subclass implements. The static inflate and bind overloads all resolve to
 * ViewDataBinding's inflateInternal or bind with this layout's id, and the getter returns the last
 * bean stored.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.TitleBean;

public abstract class ActivityCommonWebBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleLayoutBinding includeTitleLayout;

  @NonNull
  public final ProgressBar ubProgressBarLoading;

  @NonNull
  public final WebView webView;

  /**
   * Stored by the subclass setter and read back by getTitleBean.
   */
  @Bindable
  protected TitleBean mTitleBean;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass handles. The three
   * views come from the subclass's slot array.
   */
  protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleLayoutBinding includeTitleLayout, ProgressBar ubProgressBarLoading,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleLayout = includeTitleLayout;
    this.ubProgressBarLoading = ubProgressBarLoading;
    this.webView = webView;
  }

  /**
   * Implementations store the bean and schedule a rebind that passes it to the title layout.
   */
  public abstract void setTitleBean(@Nullable TitleBean titleBean);

  @Nullable
  public TitleBean getTitleBean() {
    return mTitleBean;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. When attachToRoot is true, the result is added to root.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout params.
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, null, false, component);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate overloads.
    return (ActivityCommonWebBinding)bind(component, view, R.layout.activity_common_web);
  }
}
