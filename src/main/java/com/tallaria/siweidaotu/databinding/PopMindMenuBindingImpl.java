/*
 * Concrete binding for the mind-map popup menu. It collects the menu's views and puts one shared
 * click listener on all seven row layouts. setMyClick marks bit 0x1 dirty and invalidateAll marks
 * bit 0x2. executeBindings clears both and, if either was set, reassigns the listener on every
 * row. With no observables bound, the listener is the only input that changes what a pass does.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class PopMindMenuBindingImpl extends PopMindMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by id and placed in slots 8 to 14, after the root
        // at 0 and the tagged rows at 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.revokeImage, 8);
        sViewsWithIds.put(R.id.redoImage, 9);
        sViewsWithIds.put(R.id.chooseThemeImage, 10);
        sViewsWithIds.put(R.id.themeImage, 11);
        sViewsWithIds.put(R.id.exportImage, 12);
        sViewsWithIds.put(R.id.resetImage, 13);
        sViewsWithIds.put(R.id.saveImage, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopMindMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root, seven rows and seven images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PopMindMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing observable is bound. The casts follow the superclass
        // parameter order, for example chooseThemeImage from slot 10 and then chooseThemeLayout
        // from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Only the root and the rows carry binding tags to clear; the images found by id are not
        // touched.
        this.chooseThemeLayout.setTag(null);
        this.exportLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.redoLayout.setTag(null);
        this.resetLayout.setTag(null);
        this.revokeLayout.setTag(null);
        this.saveLayout.setTag(null);
        this.themeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which lies inside the 0x3 mask tested in
                // executeBindings, so every row gets the listener again.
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
        // 14 is the id that setMyClick reports through notifyPropertyChanged; other ids return
        // false.
        if (14 == variableId) {
            setMyClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyClick(@Nullable android.view.View.OnClickListener MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // 0x1 is also within the 0x3 mask, so the next pass reapplies the new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observable slots, nothing but setMyClick or invalidateAll can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a setMyClick made during a pass pending
            // for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener myClick = mMyClick;

        // When neither bit is set, no listener is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each row gets the same listener, possibly null; the images never receive one here.
            this.chooseThemeLayout.setOnClickListener(myClick);
            this.exportLayout.setOnClickListener(myClick);
            this.redoLayout.setOnClickListener(myClick);
            this.resetLayout.setOnClickListener(myClick);
            this.revokeLayout.setOnClickListener(myClick);
            this.saveLayout.setOnClickListener(myClick);
            this.themeLayout.setOnClickListener(myClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 1 (0x2L): null
    flag mapping end*/
}
