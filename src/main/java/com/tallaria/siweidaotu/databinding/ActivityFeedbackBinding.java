/*
 * Abstract binding type for the feedback detail screen. It keeps the eight view references found
 * in the layout and the two bindable variables, while the subclass pushes variable values into the
 * views. Instances come from the static inflate and bind methods, which look up the concrete class
 * through the layout id. The protected constructor only receives views that the subclass has
 * already mapped.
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
 * Binding base for R.layout.activity_feedback (one feedback with its replies).
 * includeTitleLayout is the nested title-bar binding. The setters are implemented in
 * ActivityFeedbackBindingImpl.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * A nested binding, so the title bar's views are reached through its own fields.
   */
  @NonNull
  public final IncludeTitleLayoutBinding includeTitleLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView picRecyclerView;

  @NonNull
  public final android.widget.TextView replyBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView replyRecyclerView;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Passed on to the included title layout when bindings execute.
   */
  @Bindable
  protected com.tallaria.siweidaotu.bean.TitleBean mTitleBean;

  /**
   * Set on replyBtn.
   */
  @Bindable
  protected android.view.View.OnClickListener mMyClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive in
   * this parameter order, each already cast from the mapped array.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleLayoutBinding includeTitleLayout,
      androidx.recyclerview.widget.RecyclerView picRecyclerView,
      android.widget.TextView replyBtn,
      androidx.recyclerview.widget.RecyclerView replyRecyclerView,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.TextView tvContent,
      android.widget.TextView tvTime,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleLayout = includeTitleLayout;
    this.picRecyclerView = picRecyclerView;
    this.replyBtn = replyBtn;
    this.replyRecyclerView = replyRecyclerView;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The setters are abstract because only the subclass knows which dirty flag and which views each
   * variable touches; each getter just returns the last value set.
   */
  public abstract void setTitleBean(@Nullable com.tallaria.siweidaotu.bean.TitleBean titleBean);

  @Nullable
  public com.tallaria.siweidaotu.bean.TitleBean getTitleBean() {
    return mTitleBean;
  }

  public abstract void setMyClick(@Nullable android.view.View.OnClickListener myClick);

  @Nullable
  public android.view.View.OnClickListener getMyClick() {
    return mMyClick;
  }

  /**
   * With attachToRoot true, the inflated root is added to root at once; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component is deprecated. The overloads without a component use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; see the two-argument overload.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller attaches the root.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating the layout again.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_feedback layout, because the result is cast to this type.
   */
  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
