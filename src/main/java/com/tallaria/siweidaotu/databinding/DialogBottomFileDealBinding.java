/*
 * Declares the view fields and three bindable variables for dialog_bottom_file_deal: a click
 * listener and two ObservableBoolean flags. The subclass implements the setters, watches the flags
 * and turns them into view visibility. Each static inflate and bind method passes
 * R.layout.dialog_bottom_file_deal to ViewDataBinding.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public abstract class DialogBottomFileDealBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView moveBtn;

  @NonNull
  public final TextView moveRootBtn;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final TextView renameBtn;

  @NonNull
  public final TextView saveAsBtn;

  @NonNull
  public final TextView shareBtn;

  /**
   * Shared by every action button in the layout; it is null until setMyClick runs.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * Because the flag is observable, flipping its value after binding updates the views without
   * calling the setter again. The subclass reads null as false.
   */
  @Bindable
  protected ObservableBoolean mMoveRoot;

  /**
   * Follows the same contract as mMoveRoot. In the subclass it drives the visibility of the
   * save-as and share buttons and two plain views.
   */
  @Bindable
  protected ObservableBoolean mIsFile;

  /**
   * The views arrive already cast. The subclass finds operationLayout by id rather than through a
   * binding expression.
   */
  protected DialogBottomFileDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView deleteBtn, TextView moveBtn, TextView moveRootBtn,
      LinearLayout operationLayout, TextView renameBtn, TextView saveAsBtn, TextView shareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.moveBtn = moveBtn;
    this.moveRootBtn = moveRootBtn;
    this.operationLayout = operationLayout;
    this.renameBtn = renameBtn;
    this.saveAsBtn = saveAsBtn;
    this.shareBtn = shareBtn;
  }

  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  public abstract void setMoveRoot(@Nullable ObservableBoolean moveRoot);

  public abstract void setIsFile(@Nullable ObservableBoolean isFile);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @Nullable
  public ObservableBoolean getMoveRoot() {
    return mMoveRoot;
  }

  @Nullable
  public ObservableBoolean getIsFile() {
    return mIsFile;
  }

  @NonNull
  public static DialogBottomFileDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFileDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate; with attachToRoot true, the
    // inflated view is added to root.
    return ViewDataBinding.<DialogBottomFileDealBinding>inflateInternal(inflater, R.layout.dialog_bottom_file_deal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomFileDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFileDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is passed, the root element's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<DialogBottomFileDealBinding>inflateInternal(inflater, R.layout.dialog_bottom_file_deal, null, false, component);
  }

  public static DialogBottomFileDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomFileDealBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from dialog_bottom_file_deal.
    return (DialogBottomFileDealBinding)bind(component, view, R.layout.dialog_bottom_file_deal);
  }
}
