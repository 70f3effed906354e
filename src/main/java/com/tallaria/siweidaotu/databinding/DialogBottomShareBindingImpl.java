/*
 * Puts one share listener on all seven views of the share sheet through a two-bit dirty mask: 0x1
 * for shareClick changes and 0x2 for a full refresh. The constructor maps eight slots, hands the
 * views to the base type and asks for a full refresh. setShareClick stores the listener and marks
 * 0x1. Both request a rebind, and executeBindings then takes and clears the mask under the lock
 * and applies the listener if either bit is set.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one shareClick listener to the icons, labels and the cancel button.
 */
public class DialogBottomShareBindingImpl extends DialogBottomShareBinding {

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

    public DialogBottomShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eight slots in layout order: 0 root LinearLayout, shareWxBtn and shareWxText at 1
        // and 2, the friend pair at 3 and 4, the other pair at 5 and 6, and cancelBtn at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogBottomShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in its field order: 7, 3, 4, 5, 6, 1, 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that told mapBindings where to place each view; the fields hold the
        // views from here on.
        this.cancelBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareFriendBtn.setTag(null);
        this.shareFriendText.setTag(null);
        this.shareOtherBtn.setTag(null);
        this.shareOtherText.setTag(null);
        this.shareWxBtn.setTag(null);
        this.shareWxText.setTag(null);
        // Lets a later bind on this root find this instance.
        setRootTag(root);
        // Guarantees a first pass, so all seven views get a listener, which is null until
        // setShareClick is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value and alone passes the 0x3 test.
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
        // This binding takes id 16 rather than 14, matching shareClick. Other ids return false and
        // change nothing, and a non-listener value fails the cast.
        if (16 == variableId) {
            setShareClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareClick(@Nullable android.view.View.OnClickListener ShareClick) {
        this.mShareClick = ShareClick;
        synchronized(this) {
            // ORed so a pending full refresh stays: 0x2 | 0x1 = 0x3, still one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 16 now, while the views wait for the scheduled pass.
        notifyPropertyChanged(16);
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
            // Swaps under one lock, so a setShareClick during this pass sets a fresh bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener shareClick = mShareClick;

        // Any set bit rewires all seven views, so the handler must tell icon, label and cancel
        // apart by view id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelBtn.setOnClickListener(shareClick);
            this.shareFriendBtn.setOnClickListener(shareClick);
            this.shareFriendText.setOnClickListener(shareClick);
            this.shareOtherBtn.setOnClickListener(shareClick);
            this.shareOtherText.setOnClickListener(shareClick);
            this.shareWxBtn.setOnClickListener(shareClick);
            this.shareWxText.setOnClickListener(shareClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareClick
        flag 1 (0x2L): null
    flag mapping end*/
}
