/*
 * Implements the swatch binding by mapping the root FrameLayout, the colour view and the check
 * image by position. On each rebind it turns the current LineColorBean into a visibility and a
 * background. setLineColor sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings
 * snapshots and clears the mask under the lock, reads checked and color from the bean, and applies
 * both values when either bit was set. The bean is not observed, so changing its fields alone
 * changes nothing on screen until setLineColor or invalidateAll is called again.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Paints colorView with lineColor.color and shows checkImage when lineColor.checked.
 */
public class DialogItemLineColorAdapterViewBindingImpl extends DialogItemLineColorAdapterViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed: every mapped view carries an expression, so the array holds
        // only the root, colorView and checkImage.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogItemLineColorAdapterViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 is colorView, 2 is checkImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogItemLineColorAdapterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clears the tags that identified these views during mapping.
        this.checkImage.setTag(null);
        this.colorView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookups from that view.
        setRootTag(root);
        // The first rebind runs even with no bean set, which leaves the check hidden and the
        // background transparent.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the mask starts with all bits set, so this holds until the
     * first pass.
     */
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
        // 10 is the id this binding answers for lineColor; other ids return false.
        if (10 == variableId) {
            setLineColor((com.tallaria.siweidaotu.bean.LineColorBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLineColor(@Nullable com.tallaria.siweidaotu.bean.LineColorBean LineColor) {
        // The bean is stored before the flag is set, so the rebind reads this bean.
        this.mLineColor = LineColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setLineColor made during the pass sets a bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the bean is null: unchecked, and colour 0, which is
        // fully transparent in ARGB.
        boolean lineColorChecked = false;
        int lineColorColor = 0;
        int lineColorCheckedViewVISIBLEViewGONE = 0;
        com.tallaria.siweidaotu.bean.LineColorBean lineColor = mLineColor;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a bean with checked true and color 0xFFFF0000 gives VISIBLE and an
                // opaque red swatch; with checked false it gives GONE, so the image takes no
                // space.
                if (lineColor != null) {
                    // read lineColor.checked
                    lineColorChecked = lineColor.isChecked();
                    // read lineColor.color
                    lineColorColor = lineColor.getColor();
                }
                // read lineColor.checked ? View.VISIBLE : View.GONE
                lineColorCheckedViewVISIBLEViewGONE = ((lineColorChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This is the same mask test as above; both properties are always written together, so the
        // check and the colour never drift apart.
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkImage.setVisibility(lineColorCheckedViewVISIBLEViewGONE);
            // The int colour becomes a ColorDrawable that replaces any previous background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.colorView, androidx.databinding.adapters.Converters.convertColorToDrawable(lineColorColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineColor
        flag 1 (0x2L): null
    flag mapping end*/
}
