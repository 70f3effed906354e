/*
 * Pushes a FileInfoBean into a folder-list row. Three child views are located through layout tags
 * and moveCheckView through its id, and all four go to the base constructor. setFile, also reached
 * by setVariable with id 5, stores the bean, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and, if
 * either bit was set, writes the icon, name and creation time. moveCheckView is never written
 * here.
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
 * Shows the file variable: folder or map icon, name and creation time.
 */
public class ItemSelectFileAdapterViewBindingImpl extends ItemSelectFileAdapterViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only moveCheckView is found by id, at slot 4. Slots 1 to 3 are found by tag, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.moveCheckView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSelectFileAdapterViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root, the three tagged views and moveCheckView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSelectFileAdapterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Only the tag-located views are cleared. moveCheckView was found by id, so its tag is
        // left alone.
        this.fileImage.setTag(null);
        this.fileNameText.setTag(null);
        this.fileTimeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-all bit. Because executeBindings tests 0x3, the first rebind
                // after construction fills the row from whatever mFile holds, null included.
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
        // Only id 5 is accepted, the same id that setFile reports through notifyPropertyChanged.
        // Any other id returns false.
        if (5 == variableId) {
            setFile((com.tallaria.siweidaotu.bean.FileInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable com.tallaria.siweidaotu.bean.FileInfoBean File) {
        this.mFile = File;
        synchronized(this) {
            // OR preserves a pending 0x2, so neither request is dropped before executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // requestRebind schedules executeBindings rather than running it on the spot, so the views
        // change later.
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
            mDirtyFlags = 0;
        }
        // Both stay null when file is null, so setText receives null for the name and time views.
        java.lang.String fileFileName = null;
        java.lang.String fileCreateTime = null;
        com.tallaria.siweidaotu.bean.FileInfoBean file = mFile;

        // For example, after setFile with a bean, the flags are 0x1. Since 0x1 & 0x3 = 0x1, both
        // getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                if (file != null) {
                    // read file.fileName
                    fileFileName = file.getFileName();
                    // read file.createTime
                    fileCreateTime = file.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // file is passed as is, null included. Only the getter calls above are guarded by the
            // null check.
            com.tallaria.siweidaotu.bean.FileInfoBean.setFileIcon(this.fileImage, file);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, fileFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileTimeText, fileCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
