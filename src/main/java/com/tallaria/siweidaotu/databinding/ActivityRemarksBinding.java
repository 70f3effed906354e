/*
 * Gives typed access to the remarks screen. It exposes back and delete images, a checkbox, an edit
 * text, and a title container with its text, and it stores two variables, a RemarksViewModel and a
 * click listener, whose setters a subclass implements. The inflate overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one, which inflate
 * activity_remarks through ViewDataBinding. The bind overloads wrap an already inflated view of
 * that layout. Every view reference is final and set once by the protected constructor.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.ui.viewModel.RemarksViewModel;

public abstract class ActivityRemarksBinding extends ViewDataBinding {

  /**
   * Its click handling comes from the stored listener, not from code in this class.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView deleteImage;

  /**
   * The subclass keeps this checked state in step with the model in both directions.
   */
  @NonNull
  public final CheckBox remarksCheckBox;

  /**
   * The subclass keeps this text in step with the model in both directions.
   */
  @NonNull
  public final EditText remarksEdit;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stored view model; may be null, in which case the subclass binds default values.
   */
  @Bindable
  protected RemarksViewModel mModel;

  /**
   * One listener shared by the back and delete images once bound.
   */
  @Bindable
  protected OnClickListener mMyClick;

  /**
   * The views arrive already located; _localFieldCount is the number of observable fields the
   * subclass watches.
   */
  protected ActivityRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView deleteImage, CheckBox remarksCheckBox, EditText remarksEdit,
      ConstraintLayout titleLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.deleteImage = deleteImage;
    this.remarksCheckBox = remarksCheckBox;
    this.remarksEdit = remarksEdit;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable RemarksViewModel model);

  @Nullable
  public RemarksViewModel getModel() {
    return mModel;
  }

  public abstract void setMyClick(@Nullable OnClickListener myClick);

  @Nullable
  public OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_remarks, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null in this overload.
    return ViewDataBinding.<ActivityRemarksBinding>inflateInternal(inflater, R.layout.activity_remarks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_remarks, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRemarksBinding>inflateInternal(inflater, R.layout.activity_remarks, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one.
   */
  public static ActivityRemarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRemarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only for a view inflated from
    // activity_remarks.
    return (ActivityRemarksBinding)bind(component, view, R.layout.activity_remarks);
  }
}
