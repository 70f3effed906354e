/*
 * Binds the text-outline layout: it maps the inflated views into typed fields, records setter
 * changes as bits in mDirtyFlags, and applies them in executeBindings. Only the adapter and the
 * title bean reach views. The adapter goes to expandRecyclerView and the title bean to the
 * included title binding, whose own pending bindings run at the end of every pass. Property
 * changes raised by the include return through onFieldChange as local field 0.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.TitleBean;
import com.tallaria.siweidaotu.ui.adapter.TreeRecyclerAdapter;
import com.tallaria.siweidaotu.ui.viewModel.TextOutlineViewModel;

public class ActivityTextOutlineBindingImpl extends ActivityTextOutlineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 the root RelativeLayout, 1 expandRecyclerView, 2 fontView, 3 keyView and 4 the
    // included title binding declared under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"include_title_layout"},
        new int[] {4},
        new int[] {R.layout.include_title_layout});
    // fontView and keyView are located by id; expandRecyclerView has no entry here, so mapBindings
    // finds it by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fontView, 2);
    sViewsWithIds.put(R.id.keyView, 3);
  }

  public ActivityTextOutlineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityTextOutlineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.view.View) bindings[2]
        , (com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) bindings[4]
        , (android.view.View) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.expandRecyclerView.setTag(null);
    setContainedBinding(this.includeTitleLayout);
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-invalidate bit, present in both masks tested by executeBindings.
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
    // Stays true only for the three ids handled below; any other id returns false so the caller
    // knows the variable was ignored.
    boolean variableSet = true;
    if (12 == variableId) {
      setModel((com.tallaria.siweidaotu.ui.viewModel.TextOutlineViewModel) variable);
    }
    else if (20 == variableId) {
      setTitleBean((com.tallaria.siweidaotu.bean.TitleBean) variable);
    }
    else if (1 == variableId) {
      setAdapter((com.tallaria.siweidaotu.ui.adapter.TreeRecyclerAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable TextOutlineViewModel Model) {
    this.mModel = Model;
  }

  @Override
  public void setTitleBean(@Nullable TitleBean TitleBean) {
    this.mTitleBean = TitleBean;
    synchronized(this) {
      // 0x4 marks the title bean as changed for the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable TreeRecyclerAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // 0x8 marks the adapter as changed for the next pass.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includeTitleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTitleLayout((com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIncludeTitleLayout(
      com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBinding IncludeTitleLayout,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Setting 0x1 and returning true makes the base class schedule a rebind;
            // executeBindings does not test this bit but always runs the include's bindings.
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
      // Snapshot and clear under the lock, so bits set by a setter during the pass survive for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;
    com.tallaria.siweidaotu.ui.adapter.TreeRecyclerAdapter adapter = mAdapter;

    // 0x18 is 0x8 | 0x10. After only setAdapter the flags are 0x8: 0x8 & 0x18 is nonzero so the
    // adapter is set, and 0x8 & 0x14 is zero so the title is not passed again.
    if (((dirtyFlags & 0x18L) != 0)) {
      expandRecyclerView.setAdapter(adapter);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.includeTitleLayout.setTitleBean(titleBean);
    }
    // Runs last, so the include binds the bean just handed to it.
    executeBindingsOn(includeTitleLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeTitleLayout
      flag 1 (0x2L): model
      flag 2 (0x4L): titleBean
      flag 3 (0x8L): adapter
      flag 4 (0x10L): null
  flag mapping end*/
}
