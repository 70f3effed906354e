/*
 * Implements the function-menu item binding by recording pending work in a two-bit dirty mask and
 * applying it on the next executeBindings pass. The constructor resolves the root and its two
 * children through mapBindings, clears their tags and calls invalidateAll so that a first pass is
 * scheduled. setFunctionMenuBean, or setVariable with id 7, stores a new bean and sets bit 0.
 * executeBindings then takes and clears the mask under the lock, reads the bean's text and icon,
 * and pushes them into the TextView and, through TitleBean.getImage, into the ImageView.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFunctionMenuAdapterViewBindingImpl extends ItemFunctionMenuAdapterViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFunctionMenuAdapterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the ConstraintLayout root, 1 the ImageView and 2 the
        // TextView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFunctionMenuAdapterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used to locate these views while mapping are cleared once the fields hold the
        // views.
        this.functionMenuIcon.setTag(null);
        this.functionMenuText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Scheduling a pass here makes the views get values even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not OR-ed; bit 1 alone still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is handled; any other id leaves the binding untouched and returns false.
        if (7 == variableId) {
            setFunctionMenuBean((com.tallaria.siweidaotu.bean.FunctionMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunctionMenuBean(@Nullable com.tallaria.siweidaotu.bean.FunctionMenuBean FunctionMenuBean) {
        this.mFunctionMenuBean = FunctionMenuBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step, so a setter that runs during this
            // pass sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String functionMenuBeanFunText = null;
        int functionMenuBeanFunIcon = 0;
        com.tallaria.siweidaotu.bean.FunctionMenuBean functionMenuBean = mFunctionMenuBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the text stays null and the icon 0, and these defaults are
                // still pushed to the views below.
                if (functionMenuBean != null) {
                    // read functionMenuBean.funText
                    functionMenuBeanFunText = functionMenuBean.getFunText();
                    // read functionMenuBean.funIcon
                    functionMenuBeanFunIcon = functionMenuBean.getFunIcon();
                }
        }
        // Example: after setFunctionMenuBean the mask is 0x1 and after invalidateAll it is 0x2;
        // both intersect 0x3, so both views are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.tallaria.siweidaotu.bean.TitleBean.getImage(this.functionMenuIcon, functionMenuBeanFunIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.functionMenuText, functionMenuBeanFunText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): functionMenuBean
        flag 1 (0x2L): null
    flag mapping end*/
}
