/*
 * Binds the son-node screen: a root ConstraintLayout, a RecyclerView, a FrameLayout and an
 * included title layout whose binding receives the TitleBean. Setters record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, passes
 * the title bean to the included binding when needed, and then runs that binding's own pending
 * work. The constructor ends with invalidateAll so the first frame gets a full bind. Changes
 * raised by the included binding come back through onFieldChange as local field 0.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class ActivitySonNodeBindingImpl extends ActivitySonNodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four view slots: 0 is the root, 1 the included title binding, 2 the RecyclerView and 3
        // the FrameLayout; the include is declared under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_layout"},
            new int[] {1},
            new int[] {R.layout.include_title_layout});
        // Views listed here are found by resource id and placed in the given slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.themeRecyclerView, 2);
        sViewsWithIds.put(R.id.mindLayout, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySonNodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by those slots, which
        // the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySonNodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; the included binding is the only observed local field,
        // with id 0.
        super(bindingComponent, root, 1
            , (com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the include so its property changes are delivered to onFieldChange.
        setContainedBinding(this.includeTitleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; executeBindings tests it together with the
                // titleBean bit.
                mDirtyFlags = 0x8L;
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
        if (12 == variableId) {
            setModel((com.tallaria.siweidaotu.ui.viewModel.SonNodeViewModel) variable);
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
    public void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.SonNodeViewModel Model) {
        this.mModel = Model;
    }
    @Override
    public void setTitleBean(@Nullable com.tallaria.siweidaotu.bean.TitleBean TitleBean) {
        this.mTitleBean = TitleBean;
        synchronized(this) {
            // 0x4 marks the title bean as changed, so the next executeBindings passes it on.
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
                        // Setting 0x1 and returning true makes the base class schedule a rebind;
                        // executeBindings does not test this bit, because it always runs the
                        // include's pending bindings.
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
            // Snapshot and clear under the lock, so a setter called during binding sets bits for
            // the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;

        // 0xc is 0x4 | 0x8. After only setTitleBean the flags are 0x4 and the bean is passed on;
        // after only an include change the flags are 0x1 and it is not.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeTitleLayout.setTitleBean(titleBean);
        }
        // Runs after the bean is set, so the include binds the new value in this same pass.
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
