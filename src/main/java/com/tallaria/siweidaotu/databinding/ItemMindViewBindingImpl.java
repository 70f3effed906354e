/*
 * Binds one mind-map node row. mapBindings walks the root once and fills a 14-slot array. Slot 0
 * is the root LinearLayout, and slots 1 to 13 hold the node's side images, container, subject
 * layout, text field, remark views and attachment icons, placed by the ids in sViewsWithIds. The
 * private constructor then casts each slot and passes it to the ItemMindViewBinding base in that
 * base's parameter order. mDirtyFlags is the only other state: invalidateAll sets it to 0x1,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

/**
 * Finds every view of a mind-map node by id. The layout has no variables: MindViewAdapter
 * fills the views itself. etContent carries no tag, so the adapter may keep its TextWatcher
 * there.
 */
public class ItemMindViewBindingImpl extends ItemMindViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must agree with the cast used for it below. For example, slot 7 is
        // cast to EditText and slot 2 to ConstraintLayout, so moving an id to another slot would
        // throw ClassCastException at construction.
        sViewsWithIds.put(R.id.groupLeftImage, 1);
        sViewsWithIds.put(R.id.layContainer, 2);
        sViewsWithIds.put(R.id.subjectLayout, 3);
        sViewsWithIds.put(R.id.portraitImage, 4);
        sViewsWithIds.put(R.id.latexImage, 5);
        sViewsWithIds.put(R.id.iconImage, 6);
        sViewsWithIds.put(R.id.etContent, 7);
        sViewsWithIds.put(R.id.remarksText, 8);
        sViewsWithIds.put(R.id.remarksImageView, 9);
        sViewsWithIds.put(R.id.linkImageView, 10);
        sViewsWithIds.put(R.id.fileImageView, 11);
        sViewsWithIds.put(R.id.recordingImageView, 12);
        sViewsWithIds.put(R.id.groupRightImage, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMindViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots: the root at 0 plus the 13 ids above, whose highest slot is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemMindViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. etContent (slot 7)
        // comes first, then fileImageView (slot 11), groupLeftImage (slot 1) and so on. Each cast
        // must match the view's type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is touched. The other views were found by id rather than by tag, so
        // none of their tags is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called after every field is assigned, so the rebind it queues sees the complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a concurrent invalidateAll from being lost
        // between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
