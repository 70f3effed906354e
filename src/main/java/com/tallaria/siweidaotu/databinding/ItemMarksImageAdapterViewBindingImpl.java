/*
 * Implements the marks image binding with a two-bit dirty mask: bit 0 marks a new MarksBean and
 * bit 1 a full refresh. The constructor maps the root layout and the image view, clears their tags
 * and calls invalidateAll, so the first pass always runs. setMarks, or setVariable with id 11,
 * stores the bean, sets bit 0, notifies listeners and requests a rebind. executeBindings takes and
 * clears the mask under the lock, then passes the bean's marks value to TitleBean.getImage for the
 * image view.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMarksImageAdapterViewBindingImpl extends ItemMarksImageAdapterViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMarksImageAdapterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the ConstraintLayout root and index 1 the SquareImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMarksImageAdapterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (com.tallaria.siweidaotu.widget.SquareImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stickerImageView.setTag(null);
        setRootTag(root);
        // Schedules an initial pass, so the image is set even before setMarks is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced by bit 1, which is enough to pass the 0x3 test in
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
        // Only id 11 is recognised; other ids return false and change nothing.
        if (11 == variableId) {
            setMarks((com.tallaria.siweidaotu.bean.MarksBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarks(@Nullable com.tallaria.siweidaotu.bean.MarksBean Marks) {
        this.mMarks = Marks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for id 11 are notified before the rebind is scheduled.
        notifyPropertyChanged(11);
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
            // Taking and zeroing the mask together under the lock means a setMarks call during
            // this pass sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.MarksBean marks = mMarks;
        int marksMarks = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves marksMarks at 0, and that 0 is still handed to
                // TitleBean.getImage.
                if (marks != null) {
                    // read marks.marks
                    marksMarks = marks.getMarks();
                }
        }
        // Example: a mask of 0x1 from setMarks or 0x2 from invalidateAll both give a nonzero
        // result with 0x3, so the image is updated in either case.
        if ((dirtyFlags & 0x3L) != 0) {

            com.tallaria.siweidaotu.bean.TitleBean.getImage(this.stickerImageView, marksMarks);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marks
        flag 1 (0x2L): null
    flag mapping end*/
}
