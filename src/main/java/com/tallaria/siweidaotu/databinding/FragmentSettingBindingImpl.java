/*
 * Connects the settings screen's views to a single shared click listener and a stored settings
 * model. The public constructor locates 26 views into one array, hands them to the superclass and
 * clears their tags, then calls invalidateAll so the first binding pass runs. Setting the listener
 * marks a dirty bit and requests a rebind, and executeBindings later applies it to thirteen views.
 * The shared dirty-flag field is read and written only under a lock on this object. The model is
 * stored, but executeBindings never reads it.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views whose slots in the bindings array come from their ids, in slots 14 to 25. Slots 0
        // to 13 hold views whose tags this constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingBg, 14);
        sViewsWithIds.put(R.id.settingTitle, 15);
        sViewsWithIds.put(R.id.infoLayout, 16);
        sViewsWithIds.put(R.id.headShadow, 17);
        sViewsWithIds.put(R.id.vipLayout, 18);
        sViewsWithIds.put(R.id.vipText, 19);
        sViewsWithIds.put(R.id.vipTip, 20);
        sViewsWithIds.put(R.id.serviceIcon, 21);
        sViewsWithIds.put(R.id.serviceText, 22);
        sViewsWithIds.put(R.id.qqText, 23);
        sViewsWithIds.put(R.id.copyBtn, 24);
        sViewsWithIds.put(R.id.commonLinearArrow, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: 0x2 = myClick, 0x4 = invalidate all
    private long mDirtyFlags = -1L;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 26 slots, covering indices 0 to 25, which is the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 0 means no observable fields are tracked, which is why
     * onFieldChange always returns false.
     */
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tallaria.siweidaotu.widget.CustomLinearView) bindings[8]
            , (com.tallaria.siweidaotu.widget.CustomLinearView) bindings[10]
            , (com.tallaria.siweidaotu.widget.CustomLinearView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.tallaria.siweidaotu.widget.CustomLinearView) bindings[9]
            , (com.mxy.fpshadowlayout.FpShadowLayout) bindings[17]
            , (com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView) bindings[1]
            , (com.tallaria.siweidaotu.widget.CustomLinearView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.tallaria.siweidaotu.widget.CustomLinearView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.tallaria.siweidaotu.widget.CustomLinearView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // The views have already been found by mapping, so their tags are cleared here.
        this.aboutUsBtn.setTag(null);
        this.agreementBtn.setTag(null);
        this.cancellationBtn.setTag(null);
        this.csBtn.setTag(null);
        this.feedbackBtn.setTag(null);
        this.headerView.setTag(null);
        this.helpBtn.setTag(null);
        this.loginTipText.setTag(null);
        this.logoutBtn.setTag(null);
        // Slot 0 is the root ConstraintLayout, which the superclass is not given, so it is kept in
        // its own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickNameText.setTag(null);
        this.openText.setTag(null);
        this.policyBtn.setTag(null);
        this.shareBtn.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first pass applies the listener even if it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in, because "invalidate all" already covers the
                // 0x2 bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: id 14 with a listener calls setMyClick and returns true. An unknown id such as
        // 3 returns false, and a value of the wrong type throws ClassCastException from the cast.
        if (12 == variableId) {
            setModel((com.tallaria.siweidaotu.ui.viewModel.SettingViewModel) variable);
        }
        else if (14 == variableId) {
            setMyClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.SettingViewModel Model) {
        // Only stores the model: no dirty bit, notification or rebind follows.
        this.mModel = Model;
    }
    @Override
    public void setMyClick(@Nullable android.view.View.OnClickListener MyClick) {
        this.mMyClick = MyClick;
        // The field is written before the bit is set, so a pass that sees 0x2 reads the new
        // listener.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setMyClick that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener myClick = mMyClick;
        // The mask 0x6 is 0x2 | 0x4. For example, flags 0x4 after invalidateAll or 0x2 after
        // setMyClick both give a non-zero result and reapply the listener, while flags 0 skip the
        // block.
        if ((dirtyFlags & 0x6L) != 0) {
            this.aboutUsBtn.setOnClickListener(myClick);
            this.agreementBtn.setOnClickListener(myClick);
            this.cancellationBtn.setOnClickListener(myClick);
            this.csBtn.setOnClickListener(myClick);
            this.feedbackBtn.setOnClickListener(myClick);
            this.headerView.setOnClickListener(myClick);
            this.helpBtn.setOnClickListener(myClick);
            this.loginTipText.setOnClickListener(myClick);
            this.logoutBtn.setOnClickListener(myClick);
            this.nickNameText.setOnClickListener(myClick);
            this.openText.setOnClickListener(myClick);
            this.policyBtn.setOnClickListener(myClick);
            this.shareBtn.setOnClickListener(myClick);
        }
    }
}
