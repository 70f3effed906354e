/*
 * Abstract binding for the activity_about_us layout: it keeps final references to eight views and
 * one bindable click listener. It leaves setMyClick to the concrete subclass, which pushes the
 * listener onto the views. The static inflate and bind methods are the entry points. Every
 * overload ends up passing R.layout.activity_about_us with either a supplied or the default
 * binding component.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView appNameText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView checkVersionText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView versionText;

  /**
   * A single listener is shared by every clickable view in the layout, so handlers must tell
   * clicks apart by the view passed to onClick.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * Only stores the view references handed in by the subclass, in parameter order; a mismatched
   * order would silently bind the wrong views.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appNameText, ImageView backBtn, TextView checkVersionText, ImageView logoImage,
      ConstraintLayout titleLayout, TextView titleText, TextView versionName,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameText = appNameText;
    this.backBtn = backBtn;
    this.checkVersionText = checkVersionText;
    this.logoImage = logoImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.versionName = versionName;
    this.versionText = versionText;
  }

  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: with true the inflated tree is added to root, and
    // with false root only supplies layout parameters.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout parameters of the root view in the XML are not
    // applied until it is added somewhere.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
