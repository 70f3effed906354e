/*
 * Binds one theme tab row to a ThemeTabBean. The row's background follows the bean's observable
 * select flag, the TextView shows its observable title, and the close button gets the bean's click
 * listener with the tab position stored as its tag. setTab, and change callbacks from the two
 * observables through onFieldChange, only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values into the views. invalidateAll runs at the end of construction and marks everything dirty,
 * so the first pass fills every view.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class ItemThemeTabAdapterViewBindingImpl extends ItemThemeTabAdapterViewBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemThemeTabAdapterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into an array: the root at index 0, the
        // TextView at 1 and the close button at 2. No views are looked up by id alone, since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemThemeTabAdapterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the select and title registrations
        // made in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.tallaria.siweidaotu.widget.SquareImageView) bindings[2]
            );
        // Clearing the tags removes the layout's binding markers; the close button's tag is set
        // again to the tab position during binding.
        this.closeTabBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces every pending bit with the single bit 0x8,
                // which the 0xd, 0xe and 0xc masks in executeBindings all contain, so every view
                // is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setTab or observable change until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the id that setTab reports through notifyPropertyChanged; any other id returns
        // false so the caller knows the variable does not belong to this layout.
        if (18 == variableId) {
            setTab((com.tallaria.siweidaotu.bean.ThemeTabBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTab(@Nullable com.tallaria.siweidaotu.bean.ThemeTabBean Tab) {
        this.mTab = Tab;
        synchronized(this) {
            // Bit 0x4 falls inside all three masks in executeBindings, so a new bean refreshes
            // background, title and close button together and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTabTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabSelect(androidx.databinding.ObservableBoolean TabSelect, int fieldId) {
        // ObservableBoolean and ObservableField signal a new value with field id 0; other ids
        // return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the 0xd mask contains 0x1, so a select change recolors the background
                    // without touching the title or the button.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabTitle(androidx.databinding.ObservableField<java.lang.String> TabTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is only in the 0xe mask, so a title change updates just the TextView.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a change arriving mid-pass sets fresh
            // bits that stay pending for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean TabSelect = null;
        android.view.View.OnClickListener TabClick = null;
        int Tabcolor = 0;
        boolean TabSelectGet = false;
        androidx.databinding.ObservableField<java.lang.String> TabTitle = null;
        java.lang.String TabTitleGet = null;
        int TabPosition = 0;
        com.tallaria.siweidaotu.bean.ThemeTabBean Tab = mTab;

        if ((dirtyFlags & 0xfL) != 0) {


            // With no bean or no select observable, TabSelectGet stays false and the row gets
            // whiteChange; true picks colorBackground. Both colors are read through the root
            // view's resources.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Tab != null) {
                        // read Tab.select
                        TabSelect = Tab.select;
                    }
                    // Registering slot 0 to the current select observable routes its changes to
                    // onChangeTabSelect; passing null for a missing bean drops any listener left
                    // from a previous bean.
                    updateRegistration(0, TabSelect);


                    if (TabSelect != null) {
                        // read Tab.select.get()
                        TabSelectGet = TabSelect.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(TabSelectGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read Tab.select.get() ? @color/colorBackground : @color/whiteChange
                Tabcolor = ((TabSelectGet) ? (getColorFromResource(mboundView0, R.color.colorBackground)) : (getColorFromResource(mboundView0, R.color.whiteChange)));
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (Tab != null) {
                        // read Tab.title
                        TabTitle = Tab.title;
                    }
                    // Same registration as slot 0, so title changes reach onChangeTabTitle.
                    updateRegistration(1, TabTitle);


                    // A null bean or title leaves TabTitleGet null, which setText shows as empty
                    // text.
                    if (TabTitle != null) {
                        // read Tab.title.get()
                        TabTitleGet = TabTitle.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    // Without a bean the listener stays null, which removes any earlier one from
                    // the button, and the position falls back to 0.
                    if (Tab != null) {
                        // read Tab.click
                        TabClick = Tab.getClick();
                        // read Tab.position
                        TabPosition = Tab.getPosition();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.closeTabBtn.setOnClickListener(TabClick);
            // The position goes on the button's tag, where a listener can read it from the clicked
            // view.
            this.closeTabBtn.setTag(TabPosition);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // convertColorToDrawable wraps the chosen color in a drawable so it can serve as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(Tabcolor));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, TabTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Tab.select
        flag 1 (0x2L): Tab.title
        flag 2 (0x4L): Tab
        flag 3 (0x8L): null
        flag 4 (0x10L): Tab.select.get() is false
        flag 5 (0x20L): Tab.select.get() is true
    flag mapping end*/
}
