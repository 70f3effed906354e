/*
 * Gives typed access to the views of the feedback reply layout and holds two bindable variables, a
 * TitleBean and a click listener. The subclass implements both setters and turns each one into a
 * rebind. The static inflate and bind methods are the entry points: they either inflate the layout
 * or attach to a root that is already inflated. The binding library then builds the concrete
 * subclass, which fills the four final view fields through the protected constructor. The getters
 * only return the stored fields and trigger nothing.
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
 * Binding base for R.layout.activity_feedback_reply (the reply form of one feedback).
 * includeTitleLayout is the nested title-bar binding. The setters are implemented in
 * ActivityFeedbackReplyBindingImpl.
 */
public abstract class ActivityFeedbackReplyBinding extends ViewDataBinding {
  /**
   * Holds the reply text; the subclass takes it from binding slot 3, which is matched by its view
   * id.
   */
  @NonNull
  public final android.widget.EditText etContent;

  /**
   * Binding of the nested title bar; the subclass forwards mTitleBean to it and runs its bindings
   * within its own pass.
   */
  @NonNull
  public final IncludeTitleLayoutBinding includeTitleLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewPic;

  /**
   * Receives mMyClick as its click listener on each rebind where that variable changed.
   */
  @NonNull
  public final android.widget.TextView submitBtn;

  /**
   * Passed on to the included title layout when bindings execute.
   */
  @Bindable
  protected com.tallaria.siweidaotu.bean.TitleBean mTitleBean;

  /**
   * Set on submitBtn.
   */
  @Bindable
  protected android.view.View.OnClickListener mMyClick;

  /**
   * Called only by the subclass, after the binding library has mapped the layout's views into an
   * array; _localFieldCount is the number of observables it can register, and the subclass passes
   * 1.
   */
  protected ActivityFeedbackReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      IncludeTitleLayoutBinding includeTitleLayout,
      androidx.recyclerview.widget.RecyclerView recyclerViewPic,
      android.widget.TextView submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.includeTitleLayout = includeTitleLayout;
    this.recyclerViewPic = recyclerViewPic;
    this.submitBtn = submitBtn;
  }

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

  @NonNull
  public static ActivityFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component is deprecated. The overloads without a component use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackReplyBinding>inflateInternal(inflater, R.layout.activity_feedback_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller attaches the root.
    return ViewDataBinding.<ActivityFeedbackReplyBinding>inflateInternal(inflater, R.layout.activity_feedback_reply, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating the layout again, using the
   * default component.
   */
  public static ActivityFeedbackReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_feedback_reply layout, because the result is cast to this type.
   */
  @Deprecated
  public static ActivityFeedbackReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackReplyBinding)bind(component, view, R.layout.activity_feedback_reply);
  }
}
