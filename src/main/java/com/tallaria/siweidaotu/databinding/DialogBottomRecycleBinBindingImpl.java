/*
 * Wires the recycle bin sheet's three buttons to one shared listener through a two-bit dirty mask.
 * The constructor maps the layout into a four-slot array, hands the buttons to the base type and
 * calls invalidateAll. setMyClick stores the listener and marks bit 0x1. Both then ask for a
 * rebind, and executeBindings later takes and clears the mask and, if either bit is set, puts the
 * same listener on all three buttons. Every read and write of mDirtyFlags happens under the
 * instance lock.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one myClick listener to the three buttons; the listener tells them apart by id.
 */
public class DialogBottomRecycleBinBindingImpl extends DialogBottomRecycleBinBinding {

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

    public DialogBottomRecycleBinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots, as the private constructor reads them: 0 is the root LinearLayout, 1
        // recoveryBtn, 2 deleteBtn, 3 cancelBtn. There are no included layouts and no views found
        // only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBottomRecycleBinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to place each view in its slot; from here on the fields
        // hold the views.
        this.cancelBtn.setTag(null);
        this.deleteBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recoveryBtn.setTag(null);
        // Stores this binding on the root so that a later bind on that view returns this instance.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass wires the buttons even if setMyClick is
        // never called; in that case they get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x2 alone still
                // passes the 0x3 test in executeBindings.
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
        // Only id 14 is known here. Any other id returns false and leaves the binding unchanged,
        // and a value that is not an OnClickListener fails the cast with ClassCastException.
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
            // ORed in, so a pending full refresh survives. Example: the constructor leaves 0x2
            // pending, and this makes 0x3, so a single executeBindings serves both.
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
            // Takes and clears the mask in one locked step. A setter running during this pass
            // therefore marks a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener myClick = mMyClick;

        // Either bit rewires all three buttons to the same listener, so the listener must tell
        // them apart by view id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelBtn.setOnClickListener(myClick);
            this.deleteBtn.setOnClickListener(myClick);
            this.recoveryBtn.setOnClickListener(myClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 1 (0x2L): null
    flag mapping end*/
}
