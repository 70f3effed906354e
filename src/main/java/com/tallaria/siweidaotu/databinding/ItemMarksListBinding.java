/*
 * Exposes the cancel button, the two ConstraintLayouts, the MaxLimitRecyclerView and the title
 * TextView of the item_marks_list layout, plus a click listener bound into it. Instances come from
 * the static inflate methods, which build a new tree, or from bind, which wraps a view already
 * inflated from the layout. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setMyClick, which stores the
 * listener that getMyClick returns and installs it on the cancel button.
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
import com.tallaria.siweidaotu.widget.MaxLimitRecyclerView;

public abstract class ItemMarksListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaxLimitRecyclerView markRecyclerView;

  @NonNull
  public final ConstraintLayout popContent;

  @NonNull
  public final TextView titleText;

  /**
   * Listener last passed to setMyClick; null until set.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * A subclass passes all five views already resolved from the layout; each public field is final
   * and assigned only here.
   */
  protected ItemMarksListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelBtn, ConstraintLayout contentLayout, MaxLimitRecyclerView markRecyclerView,
      ConstraintLayout popContent, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.contentLayout = contentLayout;
    this.markRecyclerView = markRecyclerView;
    this.popContent = popContent;
    this.titleText = titleText;
  }

  /**
   * Null is accepted and removes the cancel button's listener on the next pass.
   */
  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ItemMarksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemMarksListBinding>inflateInternal(inflater, R.layout.item_marks_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the view is returned without a parent.
    return ViewDataBinding.<ItemMarksListBinding>inflateInternal(inflater, R.layout.item_marks_list, null, false, component);
  }

  public static ItemMarksListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarksListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_marks_list tree, since the lookup is keyed by that
    // layout id.
    return (ItemMarksListBinding)bind(component, view, R.layout.item_marks_list);
  }
}
