/*
 * Binds the activity_setting layout, whose TextViews, CheckBoxes and plain Views are exposed as
 * final fields along with the included title bar binding. Three bindable variables are held here:
 * a TitleBean, a SettingViewModel and a single View.OnClickListener. ActivitySettingBindingImpl
 * decides which views each variable reaches. The static inflate and bind methods resolve through
 * ViewDataBinding with R.layout.activity_setting, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.TitleBean;
import com.tallaria.siweidaotu.ui.viewModel.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * One of the twelve TextViews on which the Impl installs mMyClick whenever the listener changes
   * or everything is invalidated.
   */
  @NonNull
  public final TextView agreementText;

  /**
   * Unlike the other twelve TextViews, autoWrapText and maxLengthText are reached only by id and
   * get no click listener from the Impl.
   */
  @NonNull
  public final TextView autoWrapText;

  @NonNull
  public final TextView checkUpdateText;

  @NonNull
  public final TextView fontSizeText;

  @NonNull
  public final TextView fontStyleText;

  /**
   * Nested title bar binding, which receives mTitleBean from the Impl.
   */
  @NonNull
  public final IncludeTitleLayoutBinding includeTitleLayout;

  /**
   * The four CheckBoxes are located by id only; no binding step sets their checked state or a
   * listener.
   */
  @NonNull
  public final CheckBox isVisiableMenuCheckBox;

  @NonNull
  public final TextView isVisiableMenuText;

  @NonNull
  public final TextView maxLengthText;

  @NonNull
  public final CheckBox nightModeCheckBox;

  @NonNull
  public final TextView nightModeText;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView recycleBinText;

  /**
   * settingLine through settingLine7 are plain Views found by id and never touched during binding.
   */
  @NonNull
  public final View settingLine;

  @NonNull
  public final View settingLine1;

  @NonNull
  public final View settingLine2;

  @NonNull
  public final View settingLine3;

  @NonNull
  public final View settingLine4;

  @NonNull
  public final View settingLine5;

  @NonNull
  public final View settingLine6;

  @NonNull
  public final View settingLine7;

  @NonNull
  public final TextView shareFriendText;

  @NonNull
  public final CheckBox showChooseCheckBox;

  @NonNull
  public final TextView showChooseText;

  @NonNull
  public final TextView sortFunctionText;

  @NonNull
  public final CheckBox sortNameCheckBox;

  @NonNull
  public final TextView sortNameText;

  @Bindable
  protected TitleBean mTitleBean;

  @Bindable
  protected SettingViewModel mModel;

  /**
   * A single listener that the Impl installs on twelve TextViews at once, so all of them report
   * clicks to the same object.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * Fields are assigned purely by parameter position. The Impl must pass each bindings-array slot
   * in exactly this order, because swapping two TextViews would still compile yet wire the wrong
   * views.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText, TextView autoWrapText, TextView checkUpdateText, TextView fontSizeText,
      TextView fontStyleText, IncludeTitleLayoutBinding includeTitleLayout,
      CheckBox isVisiableMenuCheckBox, TextView isVisiableMenuText, TextView maxLengthText,
      CheckBox nightModeCheckBox, TextView nightModeText, TextView policyText,
      TextView recycleBinText, View settingLine, View settingLine1, View settingLine2,
      View settingLine3, View settingLine4, View settingLine5, View settingLine6, View settingLine7,
      TextView shareFriendText, CheckBox showChooseCheckBox, TextView showChooseText,
      TextView sortFunctionText, CheckBox sortNameCheckBox, TextView sortNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.autoWrapText = autoWrapText;
    this.checkUpdateText = checkUpdateText;
    this.fontSizeText = fontSizeText;
    this.fontStyleText = fontStyleText;
    this.includeTitleLayout = includeTitleLayout;
    this.isVisiableMenuCheckBox = isVisiableMenuCheckBox;
    this.isVisiableMenuText = isVisiableMenuText;
    this.maxLengthText = maxLengthText;
    this.nightModeCheckBox = nightModeCheckBox;
    this.nightModeText = nightModeText;
    this.policyText = policyText;
    this.recycleBinText = recycleBinText;
    this.settingLine = settingLine;
    this.settingLine1 = settingLine1;
    this.settingLine2 = settingLine2;
    this.settingLine3 = settingLine3;
    this.settingLine4 = settingLine4;
    this.settingLine5 = settingLine5;
    this.settingLine6 = settingLine6;
    this.settingLine7 = settingLine7;
    this.shareFriendText = shareFriendText;
    this.showChooseCheckBox = showChooseCheckBox;
    this.showChooseText = showChooseText;
    this.sortFunctionText = sortFunctionText;
    this.sortNameCheckBox = sortNameCheckBox;
    this.sortNameText = sortNameText;
  }

  public abstract void setTitleBean(@Nullable TitleBean titleBean);

  @Nullable
  public TitleBean getTitleBean() {
    return mTitleBean;
  }

  public abstract void setModel(@Nullable SettingViewModel model);

  @Nullable
  public SettingViewModel getModel() {
    return mModel;
  }

  /**
   * The Impl marks the listener dirty and requests a rebind, which replaces the listener on all
   * twelve rows together.
   */
  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit binding component; the others forward
    // DataBindingUtil's default.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root carries no parent layout
    // parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under the activity_setting layout id and casts it.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
