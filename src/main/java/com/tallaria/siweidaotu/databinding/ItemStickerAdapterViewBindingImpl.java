/*
 * Binds one sticker item layout to a StickerBean. The constructor resolves the root
 * ConstraintLayout and the SquareImageView from the inflated views, then schedules a first bind.
 * setSticker, or setVariable with id 17, stores the bean, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the instance lock and passes the
 * bean's bitmap to StickerBean.setImage. The dirty field starts with every bit set, so the first
 * pass always writes the image.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemStickerAdapterViewBindingImpl extends ItemStickerAdapterViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStickerAdapterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the layout's tagged views; slot 0 is the root
        // and slot 1 the image view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStickerAdapterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tallaria.siweidaotu.widget.SquareImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views are resolved; only the root gets a tag back, through
        // setRootTag.
        this.mboundView0.setTag(null);
        this.stickerImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; executeBindings tests 0x3, so this bit alone
                // redraws the image.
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
        // Only 17, the same id setSticker reports to notifyPropertyChanged, is accepted; any other
        // id returns false.
        if (17 == variableId) {
            setSticker((com.tallaria.siweidaotu.bean.StickerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSticker(@Nullable com.tallaria.siweidaotu.bean.StickerBean Sticker) {
        this.mSticker = Sticker;
        synchronized(this) {
            // The flag is raised under the same lock that executeBindings uses to read and clear
            // the flags, so a set that races with a bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never
        // anything to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.StickerBean sticker = mSticker;
        android.graphics.Bitmap stickerBeanGetBitmapStickerImageView = null;

        // Either a new sticker (0x1) or a full refresh (0x2) triggers the read; with a null
        // sticker the bitmap stays null and setImage still runs with null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sticker != null) {
                    // read sticker.getBitmap()
                    stickerBeanGetBitmapStickerImageView = sticker.getBitmap();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.tallaria.siweidaotu.bean.StickerBean.setImage(this.stickerImageView, stickerBeanGetBitmapStickerImageView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sticker
        flag 1 (0x2L): null
    flag mapping end*/
}
