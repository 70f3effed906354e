/*
 * Binds the remarks screen. The back and delete images share one click listener, and two-way
 * bindings link the checkbox to model.remarksVisible and the edit text to model.remarks.
 * Model-to-view changes flow through mDirtyFlags: the setters, the two observed fields and
 * invalidateAll each set a bit and request a rebind. executeBindings then re-reads only what those
 * bits cover and re-registers observers on the current fields. View-to-model changes run the other
 * way, through two InverseBindingListener fields. These are installed on a full rebind and write
 * the user's input back into the model's observable fields, which then report the change to this
 * binding.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class ActivityRemarksBindingImpl extends ActivityRemarksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title views have no expressions, so they are mapped by id to slots 5 and 6.
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.titleText, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRemarksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root 0, back 1, delete 2, checkbox 3, edit 4, title layout 5, title text 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRemarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 watched slots: slot 0 observes model.remarks and slot 1 observes model.remarksVisible.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.backBtn.setTag(null);
        this.deleteImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remarksCheckBox.setTag(null);
        this.remarksEdit.setTag(null);
        setRootTag(root);
        // The first pass is a full rebind, which also attaches the two inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: any partial bits are replaced by the full-rebind bit 0x10
                // alone.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: model, 14: myClick
        if (12 == variableId) {
            setModel((com.tallaria.siweidaotu.ui.viewModel.RemarksViewModel) variable);
        }
        else if (14 == variableId) {
            setMyClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.RemarksViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: 0x4 matches both 0x15 and 0x16, so a new model makes the next pass re-read
            // both fields and re-register both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setMyClick(@Nullable android.view.View.OnClickListener MyClick) {
        this.mMyClick = MyClick;
        synchronized(this) {
            // Example: 0x8 & 0x17 is zero, so the model block is skipped, while 0x8 & 0x18 is
            // nonzero, so only the click listeners are reset.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 for remarks
        // and 1 for remarksVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRemarks((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelRemarksVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRemarks(ObservableField<java.lang.String> ModelRemarks, int fieldId) {
        // Only field id 0 marks the bit; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRemarksVisible(ObservableBoolean ModelRemarksVisible, int fieldId) {
        // Same rule as for remarks, but it marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.ui.viewModel.RemarksViewModel model = mModel;
        java.lang.String modelRemarksGet = null;
        boolean modelRemarksVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelRemarks = null;
        androidx.databinding.ObservableBoolean modelRemarksVisible = null;
        android.view.View.OnClickListener myClick = mMyClick;

        // 0x17 covers remarks, remarksVisible, model and full rebind; a pass caused only by
        // myClick (0x8) reads nothing from the model.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                    // With a null model the field stays null, its registration is cleared, and the
                    // view gets the null or false defaults.
                    if (model != null) {
                        // read model.remarks
                        modelRemarks = model.remarks;
                    }
                    // Points watched slot 0 at the current field, so a field from a replaced model
                    // stops triggering rebinds here.
                    updateRegistration(0, modelRemarks);

                    if (modelRemarks != null) {
                        // read model.remarks.get()
                        modelRemarksGet = modelRemarks.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (model != null) {
                        // read model.remarksVisible
                        modelRemarksVisible = model.remarksVisible;
                    }
                    // Points watched slot 1 at the current remarksVisible field, on the same terms
                    // as slot 0.
                    updateRegistration(1, modelRemarksVisible);

                    if (modelRemarksVisible != null) {
                        // read model.remarksVisible.get()
                        modelRemarksVisibleGet = modelRemarksVisible.get();
                    }
            }
        }
        // 0x18 is myClick (0x8) or full rebind (0x10); a null listener clears both images' click
        // handling.
        if ((dirtyFlags & 0x18L) != 0) {

            this.backBtn.setOnClickListener(myClick);
            this.deleteImage.setOnClickListener(myClick);
        }
        // If the model or its field is null, the box is set unchecked from the default false.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.remarksCheckBox, modelRemarksVisibleGet);
        }
        // Runs only when the full-rebind bit is set, the first time from the constructor, so each
        // normal pass leaves the inverse listeners in place.
        if ((dirtyFlags & 0x10L) != 0) {

            // No plain checked listener is given; only the inverse listener is attached, which
            // writes user toggles back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.remarksCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, remarksCheckBoxandroidCheckedAttrChanged);
            // Only the after-text hook carries the inverse listener; the other three text hooks
            // are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarksEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarksEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs for remarks, model or full-rebind bits, so a pass caused only by remarksVisible
            // does not rewrite the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksEdit, modelRemarksGet);
        }
    }
    /**
     * Runs when the user toggles the box. It copies isChecked into model.remarksVisible, which
     * marks bit 0x2 through the slot 1 observer and leads to a rebind with the new value.
     */
    private InverseBindingListener remarksCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.remarksVisible.get()
            //         is model.remarksVisible.set((boolean) callbackArg_0)
            boolean callbackArg_0 = remarksCheckBox.isChecked();
            // model
            com.tallaria.siweidaotu.ui.viewModel.RemarksViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.remarksVisible != null
            boolean modelRemarksVisibleJavaLangObjectNull = false;
            // model.remarksVisible
            androidx.databinding.ObservableBoolean modelRemarksVisible = null;



            // With no model, or a model whose remarksVisible is null, the toggle is stored nowhere
            // and the next rebind may reset the box.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelRemarksVisible = model.remarksVisible;

                modelRemarksVisibleJavaLangObjectNull = (modelRemarksVisible) != (null);
                if (modelRemarksVisibleJavaLangObjectNull) {




                    modelRemarksVisible.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs when the edit text changes. It copies the current text into model.remarks, which marks
     * bit 0x1 through the slot 0 observer and leads to a rebind.
     */
    private InverseBindingListener remarksEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.remarks.get()
            //         is model.remarks.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarksEdit);
            // model.remarks != null
            boolean modelRemarksJavaLangObjectNull = false;
            // model
            com.tallaria.siweidaotu.ui.viewModel.RemarksViewModel model = mModel;
            // model.remarks
            androidx.databinding.ObservableField<java.lang.String> modelRemarks = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            // With no model, or a null remarks field, the typed text is stored nowhere and the
            // model keeps its old value.
            if (modelJavaLangObjectNull) {


                modelRemarks = model.remarks;

                modelRemarksJavaLangObjectNull = (modelRemarks) != (null);
                if (modelRemarksJavaLangObjectNull) {




                    modelRemarks.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.remarks
        flag 1 (0x2L): model.remarksVisible
        flag 2 (0x4L): model
        flag 3 (0x8L): myClick
        flag 4 (0x10L): null
    flag mapping end*/
}
