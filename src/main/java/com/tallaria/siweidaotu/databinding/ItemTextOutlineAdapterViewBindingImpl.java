/*
 * Concrete binding for the outline row. The constructor casts the eleven slots from mapBindings
 * into the base class fields, then schedules a first bind. setChildClick stores the listener,
 * raises flag 0x1 and requests a rebind. executeBindings then reads and clears the flags under the
 * instance lock. When 0x1 or the full-refresh bit 0x4 is set, it attaches that one listener to six
 * image views and the remarks text. setNodeModel only stores the model, and executeBindings reads
 * no model value.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.mind.bean.NodeModel;

public class ItemTextOutlineAdapterViewBindingImpl extends ItemTextOutlineAdapterViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are found by id and put in slots 8 to
        // 10; slots 0 to 7 come from the layout's binding tags.
        sViewsWithIds.put(R.id.layContainer, 8);
        sViewsWithIds.put(R.id.dotImg, 9);
        sViewsWithIds.put(R.id.nodeEdit, 10);
    }

    public ItemTextOutlineAdapterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count: the eight tagged views plus the three id-only views
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTextOutlineAdapterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable values are registered; the argument order
        // follows the base constructor, for example slot 9 becomes dotImg and slot 10 nodeEdit.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Only the eight tagged views have their tags cleared; the three id-only views keep
        // theirs.
        this.contentLayout.setTag(null);
        this.fileImageView.setTag(null);
        this.latexImage.setTag(null);
        this.linkImageView.setTag(null);
        this.portraitImage.setTag(null);
        this.recordingImageView.setTag(null);
        this.remarksImageView.setTag(null);
        this.remarksText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a refresh bit above the only mapped flag; executeBindings tests 0x5, so a
                // full refresh reapplies the listener even if setChildClick was never called.
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 15 route to the two setters; any other id returns false, so a caller can tell
        // that the variable does not belong to this layout.
        if (2 == variableId) {
            setChildClick((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setNodeModel((NodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChildClick(@Nullable android.view.View.OnClickListener ChildClick) {
        this.mChildClick = ChildClick;
        synchronized(this) {
            // Raised under the lock that executeBindings uses, so a listener set during a pending
            // bind is picked up by the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Unlike setChildClick, this neither raises a flag nor requests a rebind, so a new model by
     * itself starts no executeBindings pass.
     */
    public void setNodeModel(@Nullable NodeModel NodeModel) {
        this.mNodeModel = NodeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener childClick = mChildClick;

        // Example: after setChildClick(listener) the flags are 0x1, and 0x1 & 0x5 is nonzero, so
        // each of the seven views gets the listener; passing null removes their click handler the
        // same way.
        if ((dirtyFlags & 0x5L) != 0) {

            this.fileImageView.setOnClickListener(childClick);
            this.latexImage.setOnClickListener(childClick);
            this.linkImageView.setOnClickListener(childClick);
            this.portraitImage.setOnClickListener(childClick);
            this.recordingImageView.setOnClickListener(childClick);
            this.remarksImageView.setOnClickListener(childClick);
            this.remarksText.setOnClickListener(childClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): childClick
    flag mapping end*/
}
