/*
 * Binds the feedback reply layout. The constructor maps the inflated views into five slots,
 * registers the title include as a contained binding and marks everything dirty. Each of the two
 * setters stores its value, sets a dirty bit and requests a rebind. executeBindings later reads
 * and clears those bits under the lock and pushes only the changed values: the click listener goes
 * to submitBtn and the TitleBean goes into the include, whose own bindings then run. mDirtyFlags
 * is the shared state, and every read or write of it is guarded by synchronized(this).
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class ActivityFeedbackReplyBindingImpl extends ActivityFeedbackReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 is submitBtn (found by its binding tag), 2 is the title
        // include, and 3 and 4 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 2 receives the binding created for the include_title_layout tag inside the root,
        // which is index 0.
        sIncludes.setIncludes(0, new String[]{"include_title_layout"},
                new int[]{2}, new int[]{R.layout.include_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etContent, 3);
        sViewsWithIds.put(R.id.recyclerViewPic, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedbackReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of five entries by tag and id;
        // the private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the title include, which onFieldChange handles.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[3]
                , (com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were needed only for mapBindings to find these views; setRootTag then tags the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.submitBtn.setTag(null);
        setContainedBinding(this.includeTitleLayout);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so the state after
        // construction is just 0x8, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit; both masks in executeBindings contain it, so the
            // next pass sets every value.
            mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it is invalidated separately.
        includeTitleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding or the include has changes that are not yet applied.
     */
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
        // Ids 20 and 14 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller can tell the variable is not in this layout.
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
        // The rebind is scheduled rather than applied at once, so several setter calls before the
        // next pass share one executeBindings run.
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
        // Passes the owner on, so the include uses the same lifecycle owner as this binding.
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
                    // Marks the include as changed; executeBindings calls executeBindingsOn for
                    // the include on every pass regardless of this bit.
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
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // pass sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;
        android.view.View.OnClickListener myClick = mMyClick;

        // 0xc is myClick (0x4) or full invalidation (0x8); after setMyClick alone dirtyFlags is
        // 0x4, so only this branch runs and the title is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitBtn.setOnClickListener(myClick);
        }
        // 0xa is titleBean (0x2) or full invalidation (0x8); a null TitleBean is passed on
        // unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeTitleLayout.setTitleBean(titleBean);
        }
        // Applies the include's pending changes, including the TitleBean just set, in this same
        // pass.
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
