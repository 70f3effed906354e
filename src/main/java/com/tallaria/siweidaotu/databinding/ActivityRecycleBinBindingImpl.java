/*
 * Locates the recycle bin views, including a child binding for the included title layout, and
 * keeps that child in step with this binding. Calls to setTitleBean and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. Changes reported by the child through watched slot 0 mark
 * their own bit. executeBindings clears the flags under the lock and hands the title bean to the
 * child when needed. It then always runs the child's pending bindings, so both bindings are
 * refreshed on the same pass. Calls to invalidateAll and setLifecycleOwner are also passed down to
 * the child.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaria.siweidaotu.R;

public class ActivityRecycleBinBindingImpl extends ActivityRecycleBinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size of 4 matches the bindings count. Entry 0 says the root view holds one
        // include of include_title_layout, which is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_layout"},
            new int[] {1},
            new int[] {com.tallaria.siweidaotu.R.layout.include_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The tip text and the list have no expressions, so they are mapped by id to slots 2 and
        // 3.
        sViewsWithIds.put(R.id.recycleBinTip, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRecycleBinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, title binding 1, tip text 2, list 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRecycleBinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 1 because watched slot 0 is the included title binding.
        super(bindingComponent, root, 1
            , (com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of the title binding, which ties the child's
        // rebinds to this binding.
        setContainedBinding(this.includeTitleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x8. The child is invalidated as well, so its views refresh on
                // the same pass.
                mDirtyFlags = 0x8L;
        }
        includeTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, even when this binding's own flags are zero.
        if (includeTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: model, 20: titleBean
        if (12 == variableId) {
            setModel((com.tallaria.siweidaotu.ui.viewModel.RecycleBinViewModel) variable);
        }
        else if (20 == variableId) {
            setTitleBean((com.tallaria.siweidaotu.bean.TitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.RecycleBinViewModel Model) {
        // Only stores the model; it sets no dirty bit and requests no rebind, because
        // executeBindings reads nothing from it.
        this.mModel = Model;
    }

    public void setTitleBean(@Nullable com.tallaria.siweidaotu.bean.TitleBean TitleBean) {
        this.mTitleBean = TitleBean;
        synchronized(this) {
            // Example: flags 0 become 0x4, and 0x4 & 0xc is nonzero, so the next pass gives the
            // bean to the title layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so any lifecycle-aware data in the title layout
        // follows this screen.
        includeTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleLayout((com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleLayout(IncludeTitleLayoutBinding IncludeTitleLayout, int fieldId) {
        // Only field id 0 marks bit 0x1; any other field id from the child returns false and
        // causes no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;
        // 0xc covers titleBean (0x4) and full rebind (0x8). A pass caused only by the child (0x1)
        // skips this step and just runs the child's pending work below.
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeTitleLayout.setTitleBean(titleBean);
        }
        // Runs after setTitleBean, so the title layout applies a new bean in this same pass rather
        // than on a later frame.
        executeBindingsOn(includeTitleLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleLayout
        flag 2 (0x4L): titleBean
        flag 3 (0x8L): null
    flag mapping end*/
}
