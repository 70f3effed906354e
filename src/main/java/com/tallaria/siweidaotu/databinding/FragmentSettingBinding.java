/*
 * Declares the twenty-five views of the fragment_setting page, its two bindable variables and the
 * static factories that inflate or attach the layout. The two variables are a SettingViewModel and
 * a shared click listener. Every inflate path ends in inflateInternal with that layout id, which
 * builds the concrete subclass; bind wraps an already inflated root. Subclasses supply the two
 * setters, and the getters return the fields exactly as stored. All view fields are final, so each
 * binding keeps the views it was constructed with.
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
 * Binding base for R.layout.fragment_setting (the "mine" page). The setters are implemented
 * in FragmentSettingBindingImpl.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Seven rows share the CustomLinearView type: aboutUsBtn, agreementBtn, cancellationBtn,
   * feedbackBtn, helpBtn, policyBtn and shareBtn.
   */
  @NonNull
  public final com.tallaria.siweidaotu.widget.CustomLinearView aboutUsBtn;

  @NonNull
  public final com.tallaria.siweidaotu.widget.CustomLinearView agreementBtn;

  @NonNull
  public final com.tallaria.siweidaotu.widget.CustomLinearView cancellationBtn;

  /**
   * commonLinearArrow, serviceIcon and settingBg are the three plain ImageViews; headerView has
   * its own rounded image type.
   */
  @NonNull
  public final android.widget.ImageView commonLinearArrow;

  @NonNull
  public final android.widget.TextView copyBtn;

  /**
   * csBtn, infoLayout and vipLayout are all ConstraintLayouts, so the constructor cannot tell them
   * apart by type.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout csBtn;

  @NonNull
  public final com.tallaria.siweidaotu.widget.CustomLinearView feedbackBtn;

  @NonNull
  public final com.mxy.fpshadowlayout.FpShadowLayout headShadow;

  @NonNull
  public final com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView headerView;

  @NonNull
  public final com.tallaria.siweidaotu.widget.CustomLinearView helpBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;

  @NonNull
  public final android.widget.TextView loginTipText;

  /**
   * logoutBtn is the only field declared as a Button; the remaining text views are declared as
   * TextView.
   */
  @NonNull
  public final android.widget.Button logoutBtn;

  @NonNull
  public final android.widget.TextView nickNameText;

  @NonNull
  public final android.widget.TextView openText;

  @NonNull
  public final com.tallaria.siweidaotu.widget.CustomLinearView policyBtn;

  @NonNull
  public final android.widget.TextView qqText;

  @NonNull
  public final android.widget.ImageView serviceIcon;

  @NonNull
  public final android.widget.TextView serviceText;

  @NonNull
  public final android.widget.ImageView settingBg;

  @NonNull
  public final android.widget.TextView settingTitle;

  @NonNull
  public final com.tallaria.siweidaotu.widget.CustomLinearView shareBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vipLayout;

  @NonNull
  public final android.widget.TextView vipText;

  @NonNull
  public final android.widget.TextView vipTip;

  /**
   * Stored by the implementation; no view reads it.
   */
  @Bindable
  protected com.tallaria.siweidaotu.ui.viewModel.SettingViewModel mModel;

  /**
   * Shared by the thirteen clickable views; the handler tells them apart by id.
   */
  @Bindable
  protected android.view.View.OnClickListener mMyClick;

  /**
   * The parameters come in alphabetical order of the field names, not in layout order. Many of
   * them share a type: seven CustomLinearView, three ConstraintLayout, nine TextView and three
   * ImageView. Swapping two of the same type still compiles but binds the wrong view, so a
   * subclass must pass them in exactly this order.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tallaria.siweidaotu.widget.CustomLinearView aboutUsBtn,
      com.tallaria.siweidaotu.widget.CustomLinearView agreementBtn,
      com.tallaria.siweidaotu.widget.CustomLinearView cancellationBtn,
      android.widget.ImageView commonLinearArrow,
      android.widget.TextView copyBtn,
      androidx.constraintlayout.widget.ConstraintLayout csBtn,
      com.tallaria.siweidaotu.widget.CustomLinearView feedbackBtn,
      com.mxy.fpshadowlayout.FpShadowLayout headShadow,
      com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView headerView,
      com.tallaria.siweidaotu.widget.CustomLinearView helpBtn,
      androidx.constraintlayout.widget.ConstraintLayout infoLayout,
      android.widget.TextView loginTipText,
      android.widget.Button logoutBtn,
      android.widget.TextView nickNameText,
      android.widget.TextView openText,
      com.tallaria.siweidaotu.widget.CustomLinearView policyBtn,
      android.widget.TextView qqText,
      android.widget.ImageView serviceIcon,
      android.widget.TextView serviceText,
      android.widget.ImageView settingBg,
      android.widget.TextView settingTitle,
      com.tallaria.siweidaotu.widget.CustomLinearView shareBtn,
      androidx.constraintlayout.widget.ConstraintLayout vipLayout,
      android.widget.TextView vipText,
      android.widget.TextView vipTip) {
    // _localFieldCount comes from the subclass and says how many observable fields the binding
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here, so a view reference cannot change after
    // construction.
    this.aboutUsBtn = aboutUsBtn;
    this.agreementBtn = agreementBtn;
    this.cancellationBtn = cancellationBtn;
    this.commonLinearArrow = commonLinearArrow;
    this.copyBtn = copyBtn;
    this.csBtn = csBtn;
    this.feedbackBtn = feedbackBtn;
    this.headShadow = headShadow;
    this.headerView = headerView;
    this.helpBtn = helpBtn;
    this.infoLayout = infoLayout;
    this.loginTipText = loginTipText;
    this.logoutBtn = logoutBtn;
    this.nickNameText = nickNameText;
    this.openText = openText;
    this.policyBtn = policyBtn;
    this.qqText = qqText;
    this.serviceIcon = serviceIcon;
    this.serviceText = serviceText;
    this.settingBg = settingBg;
    this.settingTitle = settingTitle;
    this.shareBtn = shareBtn;
    this.vipLayout = vipLayout;
    this.vipText = vipText;
    this.vipTip = vipTip;
  }

  /**
   * Abstract, so whether a new model triggers a rebind is decided by the subclass.
   */
  public abstract void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.SettingViewModel model);

  @Nullable
  public com.tallaria.siweidaotu.ui.viewModel.SettingViewModel getModel() {
    // Returns the stored model, which is null until setModel runs.
    return mModel;
  }

  /**
   * Abstract; the listener reaches the clickable views only in the way the subclass applies it.
   */
  public abstract void setMyClick(@Nullable android.view.View.OnClickListener myClick);

  @Nullable
  public android.view.View.OnClickListener getMyClick() {
    // Returns whatever the subclass last stored, which is null before the first setMyClick.
    return mMyClick;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was set, before
    // delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component is deprecated. The overloads without a component use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout params and the caller attaches it.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller attaches the root.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // Fills in the default component before the cast-checked bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_setting layout, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
