/*
 * Implements the select-file binding with dirty bits. Setters and invalidation set bits in
 * mDirtyFlags and request a rebind, and executeBindings later clears the bits and pushes only the
 * affected values. Only the title bean reaches the views, by way of the included title bar; the
 * view model is stored but never read while binding. The included binding is observed as local
 * field 0, and lifecycle owner and pending-binding checks are forwarded to it.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class ActivitySelectFileBindingImpl extends ActivitySelectFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root ConstraintLayout, 1 is the included title layout, and 2 is
        // the RecyclerView found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_layout"},
            new int[] {1},
            new int[] {R.layout.include_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelectFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 3-element array, guided by sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySelectFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared. Index 0 is the included title binding, whose changes come
        // back through onFieldChange.
        super(bindingComponent, root, 1
            , (com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.includeTitleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full rebind. Because executeBindings tests mask 0xc, the title
                // bean is pushed on the first pass even if setTitleBean was never called.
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
        if (includeTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setModel((com.tallaria.siweidaotu.ui.viewModel.SelectFileViewModel) variable);
        }
        else if (20 == variableId) {
            setTitleBean((com.tallaria.siweidaotu.bean.TitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.SelectFileViewModel Model) {
        // Sets no dirty bit and requests no rebind, since executeBindings never reads mModel.
        this.mModel = Model;
    }

    public void setTitleBean(@Nullable com.tallaria.siweidaotu.bean.TitleBean TitleBean) {
        this.mTitleBean = TitleBean;
        synchronized(this) {
            // Bit 0x4 lies inside mask 0xc. For example, 0x4 & 0xc = 0x4, which is nonzero, so the
            // next pass calls setTitleBean on the include.
            mDirtyFlags |= 0x4L;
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
            case 0 :
                return onChangeIncludeTitleLayout((com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleLayout(com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding IncludeTitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 lies outside mask 0xc, so it only makes hasPendingBindings
                        // report true and re-pushes no value.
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
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeTitleLayout.setTitleBean(titleBean);
        }
        // Flushes the include's own pending bindings on every pass, whether or not any bit here
        // was set.
        executeBindingsOn(includeTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
