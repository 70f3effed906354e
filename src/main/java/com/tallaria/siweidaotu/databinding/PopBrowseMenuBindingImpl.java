/*
 * Concrete binding for the browse popup menu. It gathers the menu's views, then sets one shared
 * click listener on all nine row layouts. setMyClick stores the listener and marks bit 0x1 dirty,
 * and invalidateAll marks bit 0x2. executeBindings consumes both bits and, if either is set,
 * reassigns the listener on every row. No observables are watched, so the listener is the only
 * input that ever makes a pass do work.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class PopBrowseMenuBindingImpl extends PopBrowseMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are located by id, and each id maps to its slot in the
        // bindings array. These fill slots 10 to 21, after the root at 0 and the nine tagged row
        // layouts at 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseImage, 10);
        sViewsWithIds.put(R.id.dirImage, 11);
        sViewsWithIds.put(R.id.iconHookImage, 12);
        sViewsWithIds.put(R.id.iconImage, 13);
        sViewsWithIds.put(R.id.listHookImage, 14);
        sViewsWithIds.put(R.id.listImage, 15);
        sViewsWithIds.put(R.id.nameHookImage, 16);
        sViewsWithIds.put(R.id.nameImage, 17);
        sViewsWithIds.put(R.id.dateHookImage, 18);
        sViewsWithIds.put(R.id.sizeHookImage, 19);
        sViewsWithIds.put(R.id.typeHookImage, 20);
        sViewsWithIds.put(R.id.labelHookImage, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopBrowseMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root, nine rows and twelve images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PopBrowseMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing observable is bound. The casts must line up with the
        // superclass constructor's parameter order, for example chooseImage from slot 10 followed
        // by chooseLayout from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Only the root and the rows carry binding tags to clear; the images found by id are left
        // as they are.
        this.chooseLayout.setTag(null);
        this.dateLayout.setTag(null);
        this.dirLayout.setTag(null);
        this.iconLayout.setTag(null);
        this.labelLayout.setTag(null);
        this.listLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameLayout.setTag(null);
        this.sizeLayout.setTag(null);
        this.typeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2. executeBindings tests 0x3, so both this and a
                // setMyClick change reapply the listener.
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
        // 14 is the id that setMyClick reports through notifyPropertyChanged; any other id returns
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
            // Bit 0x1 lies within the 0x3 mask checked in executeBindings, so the next pass
            // reassigns the listener on every row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observable slots, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setMyClick arriving during a pass leaves
            // its bit set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener myClick = mMyClick;

        // When neither bit is set, as in a pass with nothing changed, no listener is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener, possibly null, goes to each row; the images are never given a
            // listener here.
            this.chooseLayout.setOnClickListener(myClick);
            this.dateLayout.setOnClickListener(myClick);
            this.dirLayout.setOnClickListener(myClick);
            this.iconLayout.setOnClickListener(myClick);
            this.labelLayout.setOnClickListener(myClick);
            this.listLayout.setOnClickListener(myClick);
            this.nameLayout.setOnClickListener(myClick);
            this.sizeLayout.setOnClickListener(myClick);
            this.typeLayout.setOnClickListener(myClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 1 (0x2L): null
    flag mapping end*/
}
