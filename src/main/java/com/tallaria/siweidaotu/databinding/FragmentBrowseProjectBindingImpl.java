/*
 * Concrete binding for the file-browser page: it maps the root, the create panel, the menu button
 * and the list, and keeps a three-bit dirty mask. setMyClick sets 0x2 and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings runs later and snapshots and clears the mask. When
 * either bit is set, it puts the shared listener on createLayout and moreBtn. The list is only
 * located by id.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaria.siweidaotu.R;

/**
 * Binds the file page: myClick goes to moreBtn and createLayout; the model is only stored.
 */
public class FragmentBrowseProjectBindingImpl extends FragmentBrowseProjectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only recyclerView is found by id, into slot 3. moreBtn (slot 1) and createLayout (slot
        // 2) are reached through binding tags, and the root is slot 0.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBrowseProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, moreBtn, createLayout and recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBrowseProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, so createLayout from slot 2 is passed
        // before moreBtn from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The three views mapped by tag have their tags cleared once they have been found.
        this.createLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreBtn.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass sets the listeners, which are null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any pending bits and alone passes the 0x6 test below.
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
        // 12: model, 14: myClick
        if (12 == variableId) {
            setModel((com.tallaria.siweidaotu.ui.viewModel.BrowseProjectViewModel) variable);
        }
        else if (14 == variableId) {
            setMyClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view reads the model, so setting it only stores it: no dirty bit, no rebind.
     */
    @Override
    public void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.BrowseProjectViewModel Model) {
        this.mModel = Model;
    }

    @Override
    public void setMyClick(@Nullable android.view.View.OnClickListener MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // The OR keeps a pending 0x4, so a queued full rebind still happens.
            mDirtyFlags |= 0x2L;
        }
        // Id 14 is notified before the rebind is queued, so observers can read the new value
        // through getMyClick.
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
            // Clearing under the lock makes hasPendingBindings false until the next setter or
            // invalidateAll.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener myClick = mMyClick;
        // 0x6 is myClick (0x2) plus full rebind (0x4). The model bit 0x1 is left out, so a dirty
        // value of 0x1 alone gives 0x1 & 0x6 = 0 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            this.createLayout.setOnClickListener(myClick);
            this.moreBtn.setOnClickListener(myClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): myClick
        flag 2 (0x4L): null
    flag mapping end*/
}
