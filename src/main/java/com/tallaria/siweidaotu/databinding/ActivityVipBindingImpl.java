/*
 * Locates the member-centre screen's 46 views in one pass over the inflated tree and passes them
 * to ActivityVipBinding in the base constructor's parameter order. Pending work is a three-bit
 * flag word guarded by the object lock: setMyClick sets 0x2 and schedules a rebind, invalidateAll
 * sets 0x4, and setModel sets nothing. When executeBindings finds 0x2 or 0x4, it installs the one
 * listener on the eight clickable views. The listener itself must work out which of them was
 * tapped.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaria.siweidaotu.R;

/**
 * Binds the member-centre screen: myClick goes to the eight views VipActivity.onClick
 * switches on; the model is only stored.
 */
public class ActivityVipBindingImpl extends ActivityVipBinding  {

    /**
     * This is null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the array mapBindings fills. SparseIntArray.put
     * replaces the value on a repeated key, so listing one id twice would keep only the later slot
     * and leave the earlier one empty.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are the clickable views (tags), 9 to 46 the views that only have an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 9);
        sViewsWithIds.put(R.id.settingTitle, 10);
        sViewsWithIds.put(R.id.nickNameText, 11);
        sViewsWithIds.put(R.id.vipTipText, 12);
        sViewsWithIds.put(R.id.openVipImage, 13);
        sViewsWithIds.put(R.id.privilegedImage, 14);
        sViewsWithIds.put(R.id.vipMakeView, 15);
        sViewsWithIds.put(R.id.vipMakeText, 16);
        sViewsWithIds.put(R.id.vipChooseView, 17);
        sViewsWithIds.put(R.id.vipChooseText, 18);
        sViewsWithIds.put(R.id.vipExportView, 19);
        sViewsWithIds.put(R.id.vipExportText, 20);
        sViewsWithIds.put(R.id.vipShareView, 21);
        sViewsWithIds.put(R.id.vipShareText, 22);
        sViewsWithIds.put(R.id.vipCutView, 23);
        sViewsWithIds.put(R.id.vipCutText, 24);
        sViewsWithIds.put(R.id.vipMoreView, 25);
        sViewsWithIds.put(R.id.vipMoreText, 26);
        sViewsWithIds.put(R.id.recommendImage, 27);
        sViewsWithIds.put(R.id.permanentVipText, 28);
        sViewsWithIds.put(R.id.symbol1, 29);
        sViewsWithIds.put(R.id.permanentVipPrice, 30);
        sViewsWithIds.put(R.id.permanentVipOldPrice, 31);
        sViewsWithIds.put(R.id.threeMonthsVipText, 32);
        sViewsWithIds.put(R.id.symbol2, 33);
        sViewsWithIds.put(R.id.threeMonthsVipPrice, 34);
        sViewsWithIds.put(R.id.threeMonthsVipOldPrice, 35);
        sViewsWithIds.put(R.id.oneMonthsVipText, 36);
        sViewsWithIds.put(R.id.symbol3, 37);
        sViewsWithIds.put(R.id.oneMonthsVipPrice, 38);
        sViewsWithIds.put(R.id.oneMonthsVipOldPrice, 39);
        sViewsWithIds.put(R.id.zfbCheck, 40);
        sViewsWithIds.put(R.id.zfbText, 41);
        sViewsWithIds.put(R.id.wechatCheck, 42);
        sViewsWithIds.put(R.id.payLayout, 43);
        sViewsWithIds.put(R.id.totalText, 44);
        sViewsWithIds.put(R.id.totalPriceText, 45);
        sViewsWithIds.put(R.id.preferentialText, 46);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The count 47 is one past the highest slot, 46, and must stay one above the highest slot in
     * use; a view mapped to slot 47 would need a count of 48.
     */
    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so slot order and parameter order differ: the third argument
        // comes from slot 11, which is nickNameText in the map above. Each cast must match the
        // view's real class, or construction fails with ClassCastException. Swapping two views of
        // the same class would bind them to the wrong fields with no error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[41]
            );
        // Clears the tags on the root and on exactly the eight views that executeBindings later
        // gives the listener.
        this.backBtn.setTag(null);
        this.headerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oneMonthsBg.setTag(null);
        this.payBtn.setTag(null);
        this.permanentBg.setTag(null);
        this.threeMonthsBg.setTag(null);
        this.wechatLayout.setTag(null);
        this.zfbLayout.setTag(null);
        // Records this binding on the root's tag, where DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // Schedules the first pass, so the eight views get the current listener even if setMyClick
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit, 0x4, which lies inside the mask 0x6 in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, because invalidateAll leaves 0x4
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The model and listener ids are the same 12 and 14 as on the other screens. Any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // 12: model, 14: myClick
        if (12 == variableId) {
            setModel((com.tallaria.siweidaotu.ui.viewModel.VipViewModel) variable);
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
    public void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.VipViewModel Model) {
        this.mModel = Model;
    }

    @Override
    public void setMyClick(@Nullable android.view.View.OnClickListener MyClick) {
        // notifyPropertyChanged tells property observers about the change at once, while the views
        // receive the listener only in the later executeBindings pass.
        this.mMyClick = MyClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means that a setMyClick arriving during
        // this pass sets a new bit and triggers its own pass. Example: flags 0x2 give 0x2 & 0x6 =
        // 0x2, so all eight listeners are set; the model bit 0x1 alone would give 0, and nothing
        // would change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read outside the lock; a null value removes the handler from all eight
        // views at once.
        android.view.View.OnClickListener myClick = mMyClick;
        if ((dirtyFlags & 0x6L) != 0) {

            this.backBtn.setOnClickListener(myClick);
            this.headerView.setOnClickListener(myClick);
            this.oneMonthsBg.setOnClickListener(myClick);
            this.payBtn.setOnClickListener(myClick);
            this.permanentBg.setOnClickListener(myClick);
            this.threeMonthsBg.setOnClickListener(myClick);
            this.wechatLayout.setOnClickListener(myClick);
            this.zfbLayout.setOnClickListener(myClick);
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
