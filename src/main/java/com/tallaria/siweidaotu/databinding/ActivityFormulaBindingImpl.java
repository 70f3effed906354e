/*
 * Binds the formula layout. The constructor maps six views from the inflated tree, registers the
 * title include as a contained binding and marks all state dirty. setTitleBean sets a dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits under the lock, forwards
 * the TitleBean to the include when needed and runs the include's bindings. setModel only stores
 * the model and touches no flag.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

/**
 * Six slots: the root (0), the title include (1) and four views found by id (2..5). Only
 * titleBean is pushed into the include; model is kept for the activity.
 */
public class ActivityFormulaBindingImpl extends ActivityFormulaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 receives the binding made for the include_title_layout tag inside the root, which
        // is index 0.
        sIncludes.setIncludes(0,
            new String[] {"include_title_layout"},
            new int[] {1},
            new int[] {R.layout.include_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.formulaEdit, 2);
        sViewsWithIds.put(R.id.formulaImage, 3);
        sViewsWithIds.put(R.id.formulaTip, 4);
        sViewsWithIds.put(R.id.formulaRecyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFormulaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of six entries; the private
        // constructor casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFormulaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the title include, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) bindings[1]
            );
        // Lets this binding receive the include's changes and run the include as part of its own
        // pass.
        setContainedBinding(this.includeTitleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, leaving it at 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include has its own flags, so it is invalidated separately.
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
        // Id 12 selects the model and id 20 the TitleBean, the id that setTitleBean passes to
        // notifyPropertyChanged; any other id returns false.
        if (12 == variableId) {
            setModel((com.tallaria.siweidaotu.ui.viewModel.FormulaViewModel) variable);
        }
        else if (20 == variableId) {
            setTitleBean((com.tallaria.siweidaotu.bean.TitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.FormulaViewModel Model) {
        // No expression reads the model, so setting it asks for no rebind.
        this.mModel = Model;
    }
    @Override
    public void setTitleBean(@Nullable com.tallaria.siweidaotu.bean.TitleBean TitleBean) {
        this.mTitleBean = TitleBean;
        synchronized(this) {
            // This is bit 0x4, not 0x2 as in the feedback reply binding, because bit 0x2 belongs
            // to model in this layout's flag mapping.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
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
                        // Marks the include as changed; executeBindingsOn runs for the include on
                        // every pass anyway.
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
            // Taking and clearing the flags under the lock lets a setter called during the pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;

        // 0xc is titleBean (0x4) or full invalidation (0x8); after setModel alone nothing is
        // dirty, since setModel sets no bit.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeTitleLayout.setTitleBean(titleBean);
        }
        // Runs the include's pending bindings in this pass, so the TitleBean just set reaches its
        // views now.
        executeBindingsOn(includeTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleLayout
        flag 1 (0x2L): model
        flag 2 (0x4L): titleBean
        flag 3 (0x8L): null
    flag mapping end*/
}
