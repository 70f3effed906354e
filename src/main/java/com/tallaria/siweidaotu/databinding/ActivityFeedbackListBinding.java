/*
 * Declares the typed view handles and bindable variables for the feedback list layout, along with
 * the static factories that create a binding from it. Subclasses receive the views already
 * resolved, store them once in final fields in the constructor, and implement the two setters. The
 * getters only return the last stored value. The inflate and bind overloads without a component
 * delegate to DataBindingUtil's default component, and every route ends by casting the library
 * result to this type.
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
import com.tallaria.siweidaotu.bean.TitleBean;

public abstract class ActivityFeedbackListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView feedbackBtn;
    @NonNull
    public final IncludeTitleLayoutBinding includeTitleLayout;
    @NonNull
    public final android.widget.ImageView noDataImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noDataLayout;
    @NonNull
    public final com.jwenfeng.library.pulltorefresh.PullToRefreshLayout pullToRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected TitleBean mTitleBean;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass tracks. The
     * views arrive already looked up and are never reassigned.
     */
    protected ActivityFeedbackListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView feedbackBtn
        , IncludeTitleLayoutBinding includeTitleLayout
        , android.widget.ImageView noDataImage
        , androidx.constraintlayout.widget.ConstraintLayout noDataLayout
        , com.jwenfeng.library.pulltorefresh.PullToRefreshLayout pullToRefresh
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackBtn = feedbackBtn;
        this.includeTitleLayout = includeTitleLayout;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitleBean(@Nullable TitleBean TitleBean);
    @Nullable
    public TitleBean getTitleBean() {
        return mTitleBean;
    }

    /**
     * Holds the click handler stored by setMyClick; which views receive it is decided by the
     * subclass.
     */
    @Bindable
    protected View.OnClickListener mMyClick;

    public abstract void setMyClick(@Nullable android.view.View.OnClickListener myClick);
    @Nullable
    public View.OnClickListener getMyClick() {
        return mMyClick;
    }

    @NonNull
    public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_feedback_list with root as its parent, adding the view to
        // root only when attachToRoot is true.
        return (ActivityFeedbackListBinding)inflateInternal(inflater, R.layout.activity_feedback_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and no attachment, so the caller must add the returned root view
        // itself.
        return (ActivityFeedbackListBinding)inflateInternal(inflater, R.layout.activity_feedback_list, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityFeedbackListBinding)bind(bindingComponent, view, R.layout.activity_feedback_list);
    }
}
