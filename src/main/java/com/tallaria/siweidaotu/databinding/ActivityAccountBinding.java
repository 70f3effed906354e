/*
 * Abstract binding for the activity_account layout, exposing its views and a nested binding for
 * the included title bar. It also carries three bindable variables: a TitleBean, an
 * AccountViewModel and a click listener. The concrete subclass implements the three setters and
 * decides which views each variable reaches, while the getters here return the stored field. Every
 * static inflate and bind overload resolves to R.layout.activity_account with the supplied or the
 * default component.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.TitleBean;
import com.tallaria.siweidaotu.ui.viewModel.AccountViewModel;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headView;

  /**
   * Nested binding for the included title layout, with its own variables and pending state.
   * Because of that, the subclass forwards the title bean, invalidation and the lifecycle owner to
   * it.
   */
  @NonNull
  public final IncludeTitleLayoutBinding includeTitleLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLoginLogout;

  @NonNull
  public final LinearLayout tvLoginLogoutLl;

  @NonNull
  public final TextView tvLoginUser;

  @NonNull
  public final TextView yhxyBtn;

  @NonNull
  public final TextView yszcBtn;

  /**
   * Read by the subclass when rebinding and handed on to the included title layout.
   */
  @Bindable
  protected TitleBean mTitleBean;

  @Bindable
  protected AccountViewModel mModel;

  /**
   * One listener serves tvLoginLogout, yhxyBtn and yszcBtn, so the handler tells them apart by the
   * clicked view.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1 for the included
   * title binding.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headView, IncludeTitleLayoutBinding includeTitleLayout, View line,
      TextView tvLoginLogout, LinearLayout tvLoginLogoutLl, TextView tvLoginUser,
      TextView yhxyBtn, TextView yszcBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.includeTitleLayout = includeTitleLayout;
    this.line = line;
    this.tvLoginLogout = tvLoginLogout;
    this.tvLoginLogoutLl = tvLoginLogoutLl;
    this.tvLoginUser = tvLoginUser;
    this.yhxyBtn = yhxyBtn;
    this.yszcBtn = yszcBtn;
  }

  public abstract void setTitleBean(@Nullable TitleBean titleBean);

  @Nullable
  public TitleBean getTitleBean() {
    return mTitleBean;
  }

  public abstract void setModel(@Nullable AccountViewModel model);

  @Nullable
  public AccountViewModel getModel() {
    return mModel;
  }

  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout rather than inflating it again.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
