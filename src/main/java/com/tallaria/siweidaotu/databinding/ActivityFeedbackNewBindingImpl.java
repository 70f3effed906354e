/*
 * Holds the form's views and two variables and turns variable changes into view updates through a
 * word of dirty flags. Setters set a bit and request a rebind, and executeBindings applies only
 * the parts whose bits are set. The title bar is a nested binding whose lifecycle owner,
 * invalidation and pending work are passed on from here, and whose own bindings run at the end of
 * each pass.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallaria.siweidaotu.R;

/**
 * Binds the new-feedback form: the title bean goes to the included title bar and myClick to
 * submitBtn (FeedbackNewActivity.onClick switches on R.id.submitBtn).
 */
public class ActivityFeedbackNewBindingImpl extends ActivityFeedbackNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 submitBtn (tag), 2 the title include, 3 to 6 views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits directly in the root, slot 0, and its binding goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_layout"},
            new int[] {2},
            new int[] {R.layout.include_title_layout});
        // Views with ids but no expressions; mapBindings places them in slots 3 to 6 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etTitle, 3);
        sViewsWithIds.put(R.id.etContent, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.recyclerViewPic, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedbackNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-entry array by slot, which the private constructor casts into
        // the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the include at local field 0. The superclass takes views in
        // its own parameter order, so slot 4 (etContent) comes before slot 3 (etTitle).
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Registers the include as a child, so its changes reach onFieldChange and it follows this
        // binding.
        setContainedBinding(this.includeTitleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitBtn.setTag(null);
        setRootTag(root);
        // Schedules the first pass with all variables treated as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 lies in both masks, 0xa and 0xc, so the first pass applies both variables
                // even if neither was set.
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
        // The include's pending work also counts as pending here.
        if (includeTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20: titleBean, 14: myClick
        if (20 == variableId) {
            setTitleBean((com.tallaria.siweidaotu.bean.TitleBean) variable);
        }
        else if (14 == variableId) {
            setMyClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false, so callers can tell that the layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBean(@Nullable com.tallaria.siweidaotu.bean.TitleBean TitleBean) {
        this.mTitleBean = TitleBean;
        synchronized(this) {
            // For example, setTitleBean sets 0x2; the next pass finds 0x2 & 0xa nonzero and passes
            // the bean to the title bar.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners under id 20 before the rebind is scheduled.
        notifyPropertyChanged(20);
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so LiveData in the title layout is observed too.
        includeTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is watched; returning true asks the base to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleLayout((com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleLayout(com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding IncludeTitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 is in neither mask, so no variable is set again; the include's own
                    // bindings still run through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;
        android.view.View.OnClickListener myClick = mMyClick;
        if ((dirtyFlags & 0xaL) != 0) {

            this.includeTitleLayout.setTitleBean(titleBean);
        }
        // For example, after only setMyClick the flags are 0x4: 0x4 & 0xa is 0, so the title bar
        // is left alone, while 0x4 & 0xc is nonzero, so the listener is set, even when it is null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.submitBtn.setOnClickListener(myClick);
        }
        // Runs last, so the title bar applies a bean set above in the same pass.
        executeBindingsOn(includeTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleLayout
        flag 1 (0x2L): titleBean
        flag 2 (0x4L): myClick
        flag 3 (0x8L): null
    flag mapping end*/
}
