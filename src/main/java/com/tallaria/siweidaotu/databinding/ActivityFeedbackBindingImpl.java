/*
 * Binds the feedback detail layout: a root ConstraintLayout, an included title bar, a scroll view
 * with text views, two RecyclerViews and a reply button. Construction maps nine slots from the
 * view tree, passes them to the parent in the parent's argument order, and invalidates everything.
 * setTitleBean and setMyClick each store their value, set a dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits, then sets the click listener on the reply button
 * and the TitleBean on the included title binding. Each is applied only when its own bit or the
 * catch-all bit 0x8 is set.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 is a view with no id entry, 2 is the title include, and 3
        // to 8 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_title_layout"},
                new int[]{2}, new int[]{R.layout.include_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.pic_recyclerView, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.reply_recyclerView, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each index must match
        // the type it is cast to. A mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 1
                , (com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyBtn.setTag(null);
        setContainedBinding(this.includeTitleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The catch-all bit is 0x8 here because this binding has a second variable, which
            // moves the catch-all one bit higher than in the single-variable feed image binding.
            mDirtyFlags = 0x8L;
        }
        includeTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids fall through and return false, telling the caller that this layout has no
        // such variable.
        boolean variableSet = true;
        if (20 == variableId) {
            setTitleBean((com.tallaria.siweidaotu.bean.TitleBean) variable);
        } else if (14 == variableId) {
            setMyClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleBean(@Nullable com.tallaria.siweidaotu.bean.TitleBean TitleBean) {
        this.mTitleBean = TitleBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setMyClick(@Nullable android.view.View.OnClickListener MyClick) {
        this.mMyClick = MyClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleLayout((com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleLayout(com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding IncludeTitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;
        android.view.View.OnClickListener myClick = mMyClick;

        // 0xc is myClick (0x4) plus the catch-all (0x8). setMyClick alone leaves 0x4, and 0x4 &
        // 0xc is nonzero, so the stored listener is set even if it is null. A titleBean-only
        // change (0x2) skips this step.
        if ((dirtyFlags & 0xcL) != 0) {
            this.replyBtn.setOnClickListener(myClick);
        }
        // 0xa is titleBean (0x2) plus the catch-all (0x8), so only a new TitleBean or a full
        // invalidation reaches the include.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeTitleLayout.setTitleBean(titleBean);
        }
        // The include's pending bindings are flushed last, after it may have received a new
        // TitleBean above.
        executeBindingsOn(includeTitleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleLayout
        flag 1 (0x2L): titleBean
        flag 2 (0x4L): myClick
        flag 3 (0x8L): null
    flag mapping end*/
}
