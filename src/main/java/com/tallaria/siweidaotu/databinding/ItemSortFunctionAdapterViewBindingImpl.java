/*
 * Keeps the row's views in step with the functionMenuBean variable through a long of dirty bits,
 * which is only touched under the object's lock. Setting the bean or invalidating marks a bit and
 * asks for a rebind. executeBindings later reads and clears the bits, then writes the bean's text
 * and icon into the views.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows functionMenuBean.funIcon and functionMenuBean.funText.
 */
public class ItemSortFunctionAdapterViewBindingImpl extends ItemSortFunctionAdapterViewBinding {

    /**
     * Both are null because the layout has no included layouts and no views that are picked up by
     * id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSortFunctionAdapterViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the layout: slot 0 is the root LinearLayout, 1
        // the icon and 2 the text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSortFunctionAdapterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.functionMenuIcon.setTag(null);
        this.functionMenuText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the views even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 7 is the only id this binding accepts; any other id returns false, so the caller knows
        // the variable was not set.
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
        // Copying and clearing under the lock means a bean set while the views are being written
        // marks new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String functionMenuBeanFunText = null;
        int functionMenuBeanFunIcon = 0;
        com.tallaria.siweidaotu.bean.FunctionMenuBean functionMenuBean = mFunctionMenuBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves the text null and the icon 0, and both are still written,
                // which blanks the row.
                if (functionMenuBean != null) {
                    // read functionMenuBean.funText
                    functionMenuBeanFunText = functionMenuBean.getFunText();
                    // read functionMenuBean.funIcon
                    functionMenuBeanFunIcon = functionMenuBean.getFunIcon();
                }
        }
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
