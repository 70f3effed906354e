/*
 * Concrete binding for the map page. It locates the map, the zoom label and the two bars by id,
 * uses the root RelativeLayout as mindLayout, and runs an empty binding pass. invalidateAll sets
 * the full-rebind flag 0x2 and requests a rebind. executeBindings only snapshots and clears the
 * flags, because no view expression exists. hasPendingBindings is true from construction until
 * that first pass runs.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaria.siweidaotu.R;

/**
 * Maps the map page by ids; its only variable, the model, is stored and read by no view.
 */
public class FragmentMindBindingImpl extends FragmentMindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are filled by id; slot 0 is the root, which is found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mindView, 1);
        sViewsWithIds.put(R.id.scalePercent, 2);
        sViewsWithIds.put(R.id.fontView, 3);
        sViewsWithIds.put(R.id.keyView, 4);
    }
    // views

    public FragmentMindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: fontView (3), keyView (4), mindLayout (0),
        // mindView (1), then scalePercent (2).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.tallaria.siweidaotu.mind.ZoomLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the mindLayout field itself, so no separate root field is kept; only its
        // binding tag needs clearing.
        this.mindLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, and it is the only flag ever set, because setModel
                // touches none.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: model
        if (12 == variableId) {
            setModel((com.tallaria.siweidaotu.ui.viewModel.MindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view reads the model, so setting it only stores it: no dirty bit, no rebind.
     */
    @Override
    public void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.MindViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
