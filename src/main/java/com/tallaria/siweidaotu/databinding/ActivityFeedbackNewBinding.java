/*
 * Declares the feedback form layout's view handles (two EditTexts, the title include, two
 * RecyclerViews and a submit button), its bindable TitleBean and click listener, and the factories
 * that inflate or bind it. Subclasses pass the resolved views into the constructor once and
 * implement the setters, while the getters return the stored values. Every factory ends by casting
 * the library result to this type, using R.layout.activity_feedback_new.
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

public abstract class ActivityFeedbackNewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etTitle;
    @NonNull
    public final IncludeTitleLayoutBinding includeTitleLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewPic;
    @NonNull
    public final android.widget.TextView submitBtn;
    @Bindable
    protected TitleBean mTitleBean;

    /**
     * Views arrive in this parameter order and are stored once; the final fields cannot be
     * replaced later.
     */
    protected ActivityFeedbackNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etContent
        , android.widget.EditText etTitle
        , IncludeTitleLayoutBinding includeTitleLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView recyclerViewPic
        , android.widget.TextView submitBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.includeTitleLayout = includeTitleLayout;
        this.recyclerView = recyclerView;
        this.recyclerViewPic = recyclerViewPic;
        this.submitBtn = submitBtn;
    }

    public abstract void setTitleBean(@Nullable TitleBean TitleBean);
    @Nullable
    public TitleBean getTitleBean() {
        return mTitleBean;
    }

    /**
     * Set by setMyClick; which views use it is decided by the subclass.
     */
    @Bindable
    protected View.OnClickListener mMyClick;

    public abstract void setMyClick(@Nullable android.view.View.OnClickListener myClick);
    @Nullable
    public View.OnClickListener getMyClick() {
        return mMyClick;
    }

    @NonNull
    public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the deprecated overload below lets callers
        // pass their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityFeedbackNewBinding)inflateInternal(inflater, R.layout.activity_feedback_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller adds the returned root view
        // itself.
        return (ActivityFeedbackNewBinding)inflateInternal(inflater, R.layout.activity_feedback_new, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFeedbackNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_feedback_new rather than creating a new one.
        return (ActivityFeedbackNewBinding)bind(bindingComponent, view, R.layout.activity_feedback_new);
    }
}
