/*
 * Binds the common list layout: a ConstraintLayout root with an included title layout, a tip text
 * and a recycler view whose adapter comes from a bindable variable. Slots from mapBindings feed
 * the base-class fields, and the child binding is registered and invalidated with this one.
 * setTitleBean and setAdapter each set a bit in mDirtyFlags, notify their id and request a rebind.
 * executeBindings reads the bits to decide whether to push the bean into the title binding, set
 * the recycler adapter, or both, then runs the child's pending work.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaria.siweidaotu.R;

public class ActivityCommonListBindingImpl extends ActivityCommonListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 holds the include, stored at slot 2. The recycler view, slot 1, is
        // not listed in sViewsWithIds, so mapBindings finds it through its tag, which the
        // constructor clears afterwards.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_layout"},
            new int[] {2},
            new int[] {R.layout.include_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tip text is mapped by id, to slot 3.
        sViewsWithIds.put(R.id.tipText, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCommonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: include from
        // slot 2, recycler from slot 1, tip text from slot 3.
        super(bindingComponent, root, 1
            , (com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.includeTitleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The recycler view was tag-marked like the root, so its tag is cleared too once it has
        // been mapped.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass applies both the title bean and the adapter, even though both are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both masks 0x14 and 0x18, so invalidating runs both branches of
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        // The child's pending work counts as pending here as well.
        if (includeTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12, 20 and 1 route to setModel, setTitleBean and setAdapter. Any other id returns
        // false, and a value of the wrong type fails at the cast.
        if (12 == variableId) {
            setModel((com.tallaria.siweidaotu.base.BaseViewModel) variable);
        }
        else if (20 == variableId) {
            setTitleBean((com.tallaria.siweidaotu.bean.TitleBean) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tallaria.siweidaotu.base.BaseViewModel Model) {
        this.mModel = Model;
    }
    public void setTitleBean(@Nullable com.tallaria.siweidaotu.bean.TitleBean TitleBean) {
        this.mTitleBean = TitleBean;
        synchronized(this) {
            // ORs the bean bit, keeping any adapter or invalidate bits that are already set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Sets the adapter bit and notifies with id 1, the same id setVariable uses for the
            // adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding follows the same lifecycle owner as this one.
        includeTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title binding, is observed; other ids return false.
                return onChangeIncludeTitleLayout((com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleLayout(com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding IncludeTitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks the child as dirty when its fieldId is 0; returning true asks for
                        // a rebind.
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
        // Snapshot and reset happen under one lock, so updates made during the pass survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;
        com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter adapter = mAdapter;

        // 0x14 is the bean bit 0x4 plus invalidate-all 0x10. Example: after only setAdapter, the
        // flags are 0x8, 0x8 & 0x14 = 0, so the title is left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeTitleLayout.setTitleBean(titleBean);
        }
        // 0x18 is the adapter bit 0x8 plus 0x10. In the same example, 0x8 & 0x18 = 0x8, so the
        // adapter is applied; a null adapter is passed through as it is.
        if ((dirtyFlags & 0x18L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // Flushes the title binding's pending work within this pass.
        executeBindingsOn(includeTitleLayout);
    }
    // 0x1: includeTitleLayout, 0x4: titleBean, 0x8: adapter, 0x10: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
