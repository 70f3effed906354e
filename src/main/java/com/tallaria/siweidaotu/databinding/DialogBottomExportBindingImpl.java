/*
 * Wires a bottom export dialog layout to one click listener. The public constructor maps the
 * inflated view tree into an eight-slot array, passes the typed views to the parent class, and
 * calls invalidateAll so the first pass binds everything. setMyClick, or setVariable with id 14,
 * stores the listener and sets a dirty bit. executeBindings later reads and clears the bits under
 * the object lock and attaches that same listener to all six text buttons.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class DialogBottomExportBindingImpl extends DialogBottomExportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // operationLayout carries no binding expression, so it is found by id alone; slot 7 is
        // where the constructor reads it back as a LinearLayout.
        sViewsWithIds.put(R.id.operationLayout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBottomExportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogBottomExportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable slots this binding watches. The casts must follow the
        // parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.cancelBtn.setTag(null);
        this.exportJpg.setTag(null);
        this.exportPdf.setTag(null);
        this.exportText.setTag(null);
        this.exportTextPdf.setTag(null);
        this.exportXMind.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty field starts as all ones, but invalidateAll overwrites it with 0x2, which
        // still passes the 0x3 mask on the first executeBindings.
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
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout. A value that is not a listener fails the cast with ClassCastException.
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
            // Copying and zeroing in one locked block means a setMyClick that lands during a pass
            // leaves its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener myClick = mMyClick;

        // 0x3 covers both the myClick bit 0x1 and the full-invalidate bit 0x2. A null listener is
        // applied as null, which removes earlier click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelBtn.setOnClickListener(myClick);
            this.exportJpg.setOnClickListener(myClick);
            this.exportPdf.setOnClickListener(myClick);
            this.exportText.setOnClickListener(myClick);
            this.exportTextPdf.setOnClickListener(myClick);
            this.exportXMind.setOnClickListener(myClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myClick
        flag 1 (0x2L): null
    flag mapping end*/
}
