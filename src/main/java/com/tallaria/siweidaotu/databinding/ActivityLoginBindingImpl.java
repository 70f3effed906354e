/*
 * Keeps the login views in step with a LoginViewModel and a click listener. Setting either
 * variable, or a change in the model's loginIsWechat observable, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the bits under the lock and recomputes
 * only what those bits touch. Recomputing the model branch also re-registers the listener on the
 * current loginIsWechat, so replacing the model moves observation to the new observable.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaria.siweidaotu.R;

/**
 * Binds the login screen: myClick goes to the five clickable views, and model.loginIsWechat hides
 * the phone/code inputs (mboundView2) and picks the texts of loginBtn and loginSwitchText.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * This layout has no includes, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 carry binding tags (clicks, texts, the phone group's visibility); 7 to 10
        // only have ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phoneEdit, 7);
        sViewsWithIds.put(R.id.yzmEdit, 8);
        sViewsWithIds.put(R.id.agreeCheckBox, 9);
        sViewsWithIds.put(R.id.loginTipText, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills eleven slots: 0 to 6 by binding tag and 7 to
        // 10 by the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1: local field 0 is model.loginIsWechat.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            );
        // The tags were needed only for mapBindings to find these views; setRootTag then tags the
        // root with this binding.
        this.backBtn.setTag(null);
        this.loginBtn.setTag(null);
        this.loginSwitchImg.setTag(null);
        this.loginSwitchText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.yzmBtn.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, leaving 0x8 so that
        // the first pass computes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks of executeBindings, so an invalidation recomputes the
                // texts, the visibility and the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout has no include, so only this binding's own flags count.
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
            setModel((com.tallaria.siweidaotu.ui.viewModel.LoginViewModel) variable);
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
    public void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.LoginViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 12 is the same id that setVariable matches; the rebind is scheduled, so several setter
        // calls share one pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setMyClick(@Nullable android.view.View.OnClickListener MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered in executeBindings; a call to
                // set on it reports the change with fieldId 0.
                return onChangeModelLoginIsWechat((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoginIsWechat(androidx.databinding.ObservableBoolean ModelLoginIsWechat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only marks 0x1; the model branch of executeBindings then reads the value
                    // again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a change that arrives during the
            // pass schedule another pass.
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.ui.viewModel.LoginViewModel model = mModel;
        androidx.databinding.ObservableBoolean modelLoginIsWechat = null;
        boolean modelLoginIsWechatGet = false;
        int modelLoginIsWechatViewGONEViewVISIBLE = 0;
        java.lang.String modelLoginIsWechatLoginBtnText = null;
        java.lang.String modelLoginIsWechatLoginSwitchText = null;
        android.view.View.OnClickListener myClick = mMyClick;

        // 0xb is model.loginIsWechat (0x1), model (0x2) or full invalidation (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

                // With a null model the observable stays null, and loginIsWechat is read as false.
                if (model != null) {
                    modelLoginIsWechat = model.loginIsWechat;
                }
                // Registers the current observable in local field 0 so that later set calls reach
                // onFieldChange; this runs on every pass through this branch, so a new model's
                // observable replaces the old one.
                updateRegistration(0, modelLoginIsWechat);

                if (modelLoginIsWechat != null) {
                    // Worked example: loginIsWechat true gives GONE for the input group and the
                    // first literal of each pair below; false, or a null model, gives VISIBLE and
                    // the second literals.
                    modelLoginIsWechatGet = modelLoginIsWechat.get();
                }

                // WeChat login needs no phone number or code.
                modelLoginIsWechatViewGONEViewVISIBLE = ((modelLoginIsWechatGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Each text is one of two fixed literals chosen by the same flag; they reach the
                // views only in the matching branch below.
                modelLoginIsWechatLoginBtnText = ((modelLoginIsWechatGet) ? ("微信登录") : ("登录"));
                modelLoginIsWechatLoginSwitchText = ((modelLoginIsWechatGet) ? ("手机号登录") : ("微信登录"));
        }
        // 0xc is myClick (0x4) or full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            // After setMyClick alone dirtyFlags is 0x4, so this branch runs and both model
            // branches are skipped, leaving the texts and visibility as they were.
            this.backBtn.setOnClickListener(myClick);
            this.loginBtn.setOnClickListener(myClick);
            this.loginSwitchImg.setOnClickListener(myClick);
            this.loginSwitchText.setOnClickListener(myClick);
            this.yzmBtn.setOnClickListener(myClick);
        }
        // Uses the same mask as the first branch, so values are never applied without having been
        // computed in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginBtn, modelLoginIsWechatLoginBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginSwitchText, modelLoginIsWechatLoginSwitchText);
            // mboundView2 holds the phone and code inputs; GONE also removes their space from the
            // LinearLayout.
            this.mboundView2.setVisibility(modelLoginIsWechatViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loginIsWechat
        flag 1 (0x2L): model
        flag 2 (0x4L): myClick
        flag 3 (0x8L): null
    flag mapping end*/
}
