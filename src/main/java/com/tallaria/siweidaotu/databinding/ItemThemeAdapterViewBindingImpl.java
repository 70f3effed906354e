/*
 * Binds a theme item to a ThemeBean and keeps it live through the bean's two ObservableBoolean
 * fields, type and isChoose. setTheme raises flag 0x4, and a change in either boolean raises 0x1
 * or 0x2 through onFieldChange. executeBindings snapshots and clears the flags under the instance
 * lock and registers listeners on the bean's current booleans. It then updates only the views
 * whose inputs changed: type picks the large or small selection icon, and isChoose shows or hides
 * that icon and chooses between the bean's two image resources.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaria.siweidaotu.R;

public class ItemThemeAdapterViewBindingImpl extends ItemThemeAdapterViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemThemeAdapterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemThemeAdapterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches theme.type and slot 1 watches theme.isChoose,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it is part of both masks, 0xd and 0xe, so every
                // view is rewritten on the next pass.
                mDirtyFlags = 0x8L;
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
        if (19 == variableId) {
            setTheme((com.tallaria.siweidaotu.bean.ThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable com.tallaria.siweidaotu.bean.ThemeBean Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Flag 0x4 is in both 0xd and 0xe, so a new bean recomputes the icon, the visibility
            // and the image together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for theme.type and 1 for
        // theme.isChoose; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeThemeIsChoose((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeType(androidx.databinding.ObservableBoolean ThemeType, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports its changes with field id 0, so that is the only id
            // handled; any other id returns false and raises nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThemeIsChoose(androidx.databinding.ObservableBoolean ThemeIsChoose, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the bean or a boolean is null: both flags read as false, which
        // gives the small icon, a hidden icon and resource 0 for the image.
        androidx.databinding.ObservableBoolean themeType = null;
        com.tallaria.siweidaotu.bean.ThemeBean theme = mTheme;
        androidx.databinding.ObservableBoolean themeIsChoose = null;
        int themeSimg = 0;
        int themeImg = 0;
        android.graphics.drawable.Drawable selectImageAndroidxAppcompatResourcesGetDr = null;
        boolean themeTypeGet = false;
        java.lang.Boolean themeIsChooseBoxingBoolean = null;
        boolean themeIsChooseGet = false;
        int selectImageVisibaleIntValue0Visible = 0;

        // 0xf covers the two booleans, the bean and the full refresh; nothing is read when none of
        // them changed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is type, bean or refresh. Example: toggling only theme.type gives flags 0x1,
            // which passes here but fails 0xe, so only the selection icon is redrawn.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (theme != null) {
                        // read theme.type
                        themeType = theme.type;
                    }
                    // Called even when themeType is null, so moving to a bean without a type
                    // unregisters the old boolean; with a value, slot 0 starts watching the new
                    // one.
                    updateRegistration(0, themeType);


                    if (themeType != null) {
                        // read theme.type.get()
                        themeTypeGet = themeType.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(themeTypeGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read themeTypeGet ? @drawable/icon_select_big : @drawable/icon_select
                    selectImageAndroidxAppcompatResourcesGetDr = themeTypeGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(selectImage.getContext(), R.drawable.icon_select_big) : androidx.appcompat.content.res.AppCompatResources.getDrawable(selectImage.getContext(), R.drawable.icon_select);
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (theme != null) {
                        // read theme.isChoose
                        themeIsChoose = theme.isChoose;
                    }
                    // Same registration for slot 1; a later set on this boolean reaches
                    // onChangeThemeIsChoose and raises 0x2.
                    updateRegistration(1, themeIsChoose);


                    if (themeIsChoose != null) {
                        // read theme.isChoose.get()
                        themeIsChooseGet = themeIsChoose.get();
                    }
                // These bits decide which image getter is called below: true adds 0x80, so only
                // getSimg is read, and false adds 0x40, so only getImg is read.
                if((dirtyFlags & 0xeL) != 0) {
                    if(themeIsChooseGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // read Boolean.valueOf(theme.isChoose.get)
                themeIsChooseBoxingBoolean = java.lang.Boolean.valueOf(themeIsChooseGet);
                // read theme.isChoose.get ? View.VISIBLE : View.GONE
                selectImageVisibaleIntValue0Visible = ((themeIsChooseBoxingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Skipped when theme is null, which leaves themeSimg at 0.
        if ((dirtyFlags & 0x80L) != 0 && theme != null) {
            // read theme.getSimg()
            themeSimg = theme.getSimg();
        }
        if ((dirtyFlags & 0x40L) != 0 && theme != null) {
            // read theme.getImg()
            themeImg = theme.getImg();
        }
        // Example: isChoose true with getSimg returning 7 gives themeImg 7 and VISIBLE; isChoose
        // false gives getImg and GONE. The integer goes to TitleBean.getImage together with the
        // main image view.
        if ((dirtyFlags & 0xeL) != 0) {

                // read theme.isChoose.get ? theme.getSimg() : theme.getImg()
                themeImg = themeIsChooseBoxingBoolean ? themeSimg : themeImg;

            com.tallaria.siweidaotu.bean.TitleBean.getImage(this.image, themeImg);
            this.selectImage.setVisibility(selectImageVisibaleIntValue0Visible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs only on the 0xd mask, so an isChoose toggle leaves the current drawable in
            // place.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectImage, selectImageAndroidxAppcompatResourcesGetDr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme.type
        flag 1 (0x2L): theme.isChoose
        flag 2 (0x4L): theme
        flag 3 (0x8L): null
        flag 4 (0x10L): theme.isChoose.get() is false
        flag 5 (0x20L): theme.isChoose.get() is true
        flag 6 (0x40L): theme.getImg()
        flag 7 (0x80L): theme.getSimg()
        flag 8 (0x100L): theme.type.get() is false
        flag 9 (0x200L): theme.type.get() is true
    flag mapping end*/
}
