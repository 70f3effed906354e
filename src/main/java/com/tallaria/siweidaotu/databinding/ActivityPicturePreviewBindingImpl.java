/*
 * Finds the picture preview views, marks them as bound, and installs one click listener on both
 * the delete and save buttons. All pending work lives in mDirtyFlags. setMyClick sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings later copies and
 * clears the flags under the lock, then applies the listener when either bit is set. No observable
 * field is watched, so onFieldChange never asks for a rebind.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class ActivityPicturePreviewBindingImpl extends ActivityPicturePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only previewImage is reached by its id; the other slots of the bindings array are filled
        // from the views' binding tags.
        sViewsWithIds.put(R.id.previewImage, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPicturePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root at 0, delete button 1, save button 2, image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPicturePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags used during mapping, so the views keep no leftover tag.
        this.delImageBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveImageBtn.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first pass applies the listener even if setMyClick is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any partial bits are replaced by the single
                // full-rebind bit.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: myClick
        if (14 == variableId) {
            setMyClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyClick(@Nullable android.view.View.OnClickListener MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is nonzero, so the next pass sets the
            // listener on both buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setter that runs during binding sets a
            // fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener myClick = mMyClick;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener clears whatever listener was set before.
            this.delImageBtn.setOnClickListener(myClick);
            this.saveImageBtn.setOnClickListener(myClick);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 1 (0x2L): null
    flag mapping end*/
}
