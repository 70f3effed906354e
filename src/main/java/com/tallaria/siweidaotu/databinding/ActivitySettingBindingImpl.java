/*
 * Implements the activity_setting binding with dirty bits: setTitleBean sets 0x4, setMyClick sets
 * 0x8 and invalidateAll sets 0x10, and each also requests a rebind. executeBindings reads and
 * clears the bits, then, depending on the mask, installs the shared click listener on twelve
 * TextViews and passes the title bean to the included title bar. The view model is only stored.
 * The include is registered as local field 0, so its changes, lifecycle owner and pending state
 * run through this binding.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots: 0 is the root ConstraintLayout, 1 to 12 are the TextViews that get the click
        // listener, 13 is the included title layout, and 14 to 27 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_layout"},
            new int[] {13},
            new int[] {R.layout.include_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingLine, 14);
        sViewsWithIds.put(R.id.showChooseCheckBox, 15);
        sViewsWithIds.put(R.id.settingLine1, 16);
        sViewsWithIds.put(R.id.autoWrapText, 17);
        sViewsWithIds.put(R.id.maxLengthText, 18);
        sViewsWithIds.put(R.id.settingLine2, 19);
        sViewsWithIds.put(R.id.nightModeCheckBox, 20);
        sViewsWithIds.put(R.id.isVisiableMenuCheckBox, 21);
        sViewsWithIds.put(R.id.settingLine3, 22);
        sViewsWithIds.put(R.id.sortNameCheckBox, 23);
        sViewsWithIds.put(R.id.settingLine4, 24);
        sViewsWithIds.put(R.id.settingLine5, 25);
        sViewsWithIds.put(R.id.settingLine7, 26);
        sViewsWithIds.put(R.id.settingLine6, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 28-element array in a single walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not array order. For example,
        // agreementText comes from slot 11 and autoWrapText from slot 17.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) bindings[13]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.TextView) bindings[7]
            );
        // Once mapping is done, the tags that located the root and slots 1 to 12 are cleared; the
        // include in slot 13 is handled by setContainedBinding instead.
        this.agreementText.setTag(null);
        this.checkUpdateText.setTag(null);
        this.fontSizeText.setTag(null);
        this.fontStyleText.setTag(null);
        setContainedBinding(this.includeTitleLayout);
        this.isVisiableMenuText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nightModeText.setTag(null);
        this.policyText.setTag(null);
        this.recycleBinText.setTag(null);
        this.shareFriendText.setTag(null);
        this.showChooseText.setTag(null);
        this.sortFunctionText.setTag(null);
        this.sortNameText.setTag(null);
        setRootTag(root);
        // Sets bit 0x10, so the first executeBindings applies both the listener and the title
        // bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks, 0x18 and 0x14, so a full invalidation re-applies
                // every bound value even when no setter ran.
                mDirtyFlags = 0x10L;
        }
        includeTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not listed here makes the method return false, so a generic caller can tell that
        // the variable does not belong to this layout.
        if (12 == variableId) {
            setModel((com.tallaria.siweidaotu.ui.viewModel.SettingViewModel) variable);
        }
        else if (20 == variableId) {
            setTitleBean((com.tallaria.siweidaotu.bean.TitleBean) variable);
        }
        else if (14 == variableId) {
            setMyClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.SettingViewModel Model) {
        // Only stores the value: no bit is set and no rebind is requested, because executeBindings
        // never reads mModel.
        this.mModel = Model;
    }

    public void setTitleBean(@Nullable com.tallaria.siweidaotu.bean.TitleBean TitleBean) {
        this.mTitleBean = TitleBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setMyClick(@Nullable android.view.View.OnClickListener MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // Bit 0x8 falls only inside mask 0x18, so it re-applies the listener without touching
            // the title bar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleLayout((com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleLayout(com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding IncludeTitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 lies outside both masks, so an include change only makes
                        // hasPendingBindings report true; the include rebinds itself through
                        // executeBindingsOn.
                        mDirtyFlags |= 0x1L;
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
            // Reading and clearing under the lock keeps bits set by concurrent setters for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;
        android.view.View.OnClickListener myClick = mMyClick;
        // Example: after only setMyClick, dirtyFlags is 0x8. 0x8 & 0x18 is nonzero, so the
        // listeners are set, while 0x8 & 0x14 is zero, so the title bean is skipped.
        if ((dirtyFlags & 0x18L) != 0) {

            // A null listener is passed through as well, which clears the click listener on all
            // twelve rows.
            this.agreementText.setOnClickListener(myClick);
            this.checkUpdateText.setOnClickListener(myClick);
            this.fontSizeText.setOnClickListener(myClick);
            this.fontStyleText.setOnClickListener(myClick);
            this.isVisiableMenuText.setOnClickListener(myClick);
            this.nightModeText.setOnClickListener(myClick);
            this.policyText.setOnClickListener(myClick);
            this.recycleBinText.setOnClickListener(myClick);
            this.shareFriendText.setOnClickListener(myClick);
            this.showChooseText.setOnClickListener(myClick);
            this.sortFunctionText.setOnClickListener(myClick);
            this.sortNameText.setOnClickListener(myClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.includeTitleLayout.setTitleBean(titleBean);
        }
        // Always flushes the include's pending bindings, after the title bean may just have been
        // handed to it.
        executeBindingsOn(includeTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
