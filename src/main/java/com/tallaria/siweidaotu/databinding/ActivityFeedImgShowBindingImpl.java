/*
 * Binds the feed image screen's layout, a root ConstraintLayout holding an included title bar and
 * a MultiViewpager. The constructor maps the inflated view tree into three slots and passes them
 * to the parent. It then marks everything dirty, so the first executeBindings pass pushes the
 * current TitleBean into the included title binding. Setters and change callbacks only record bits
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and applies only the bindings those bits cover.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class ActivityFeedImgShowBindingImpl extends ActivityFeedImgShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: 0 is the root, 1 is the included title layout and 2 is the view
        // pager. The include entry says that layout index 0 holds include_title_layout in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_title_layout"},
                new int[]{1}, new int[]{R.layout.include_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedImgShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a three-slot array indexed as in
        // the static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFeedImgShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) bindings[1]
                , (com.gtdev5.geetolsdk.mylibrary.widget.MultiViewpager) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeTitleLayout);
        setRootTag(root);
        // Replaces the all-ones value the field initializer gave mDirtyFlags with only the
        // catch-all bit 0x4, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (20 == variableId) {
            setTitleBean((com.tallaria.siweidaotu.bean.TitleBean) variable);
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
            // Clearing inside the lock means a setter running after this point sets its bit again
            // and triggers another pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;

        // 0x6 is titleBean (0x2) plus the catch-all (0x4). After setTitleBean alone the flags are
        // 0x2, and 0x2 & 0x6 is nonzero, so the title is pushed. A lone 0x1 from the include skips
        // this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeTitleLayout.setTitleBean(titleBean);
        }
        // Runs the include's own pending bindings in the same pass, whether or not this binding
        // just changed it.
        executeBindingsOn(includeTitleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleLayout
        flag 1 (0x2L): titleBean
        flag 2 (0x4L): null
    flag mapping end*/
}
