/*
 * Gives typed access to the nine login views and holds two bindable variables, a LoginViewModel
 * and a shared click listener. The static inflate and bind methods either inflate the layout or
 * attach to a root that already exists. The binding library builds the concrete subclass, which
 * fills the view fields through the protected constructor. It implements both setters as a
 * dirty-flag update followed by a rebind. The getters return the stored fields and trigger
 * nothing.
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
 * Binding base for R.layout.activity_login. model.loginIsWechat picks WeChat or phone login;
 * the setters are implemented in ActivityLoginBindingImpl.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * The subclass binds nothing to this view; it is reached only through this field.
   */
  @NonNull
  public final android.widget.CheckBox agreeCheckBox;

  /**
   * Receives mMyClick on each rebind where myClick changed.
   */
  @NonNull
  public final android.widget.ImageView backBtn;

  /**
   * Both its text and its click listener are bound; the text follows model.loginIsWechat.
   */
  @NonNull
  public final android.widget.TextView loginBtn;

  @NonNull
  public final android.widget.ImageView loginSwitchImg;

  @NonNull
  public final android.widget.TextView loginSwitchText;

  /**
   * Found by id only; the subclass binds nothing to it.
   */
  @NonNull
  public final android.widget.TextView loginTipText;

  /**
   * Hidden together with the code input when model.loginIsWechat is true, through the group that
   * contains them.
   */
  @NonNull
  public final android.widget.EditText phoneEdit;

  /**
   * Only its click listener is bound; the binding never sets its text.
   */
  @NonNull
  public final android.widget.TextView yzmBtn;

  @NonNull
  public final android.widget.EditText yzmEdit;

  /**
   * Its loginIsWechat hides the phone and code inputs and sets the button texts.
   */
  @Bindable
  protected com.tallaria.siweidaotu.ui.viewModel.LoginViewModel mModel;

  /**
   * Shared by backBtn, loginBtn, loginSwitchImg, loginSwitchText and yzmBtn; the handler
   * tells them apart by id.
   */
  @Bindable
  protected android.view.View.OnClickListener mMyClick;

  /**
   * Called only by the subclass with views from its eleven mapped slots; slots 0 and 2 are layouts
   * that the subclass keeps for itself.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox agreeCheckBox,
      android.widget.ImageView backBtn,
      android.widget.TextView loginBtn,
      android.widget.ImageView loginSwitchImg,
      android.widget.TextView loginSwitchText,
      android.widget.TextView loginTipText,
      android.widget.EditText phoneEdit,
      android.widget.TextView yzmBtn,
      android.widget.EditText yzmEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.backBtn = backBtn;
    this.loginBtn = loginBtn;
    this.loginSwitchImg = loginSwitchImg;
    this.loginSwitchText = loginSwitchText;
    this.loginTipText = loginTipText;
    this.phoneEdit = phoneEdit;
    this.yzmBtn = yzmBtn;
    this.yzmEdit = yzmEdit;
  }

  public abstract void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.LoginViewModel model);

  @Nullable
  public com.tallaria.siweidaotu.ui.viewModel.LoginViewModel getModel() {
    return mModel;
  }

  public abstract void setMyClick(@Nullable android.view.View.OnClickListener myClick);

  @Nullable
  public android.view.View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component is deprecated. The overloads without a component use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller attaches the root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated, using the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_login layout, because the result is cast to this type.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
