/*
 * Binds the dialog_bottom_file view tree to one click listener. The constructor maps the tree into
 * six slots, passes the typed views up, and calls invalidateAll. setMyClick marks bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock, then sets that
 * listener on the cancel, file name, open and share views.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class DialogBottomFileBindingImpl extends DialogBottomFileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // This is slot 5 of the six-slot array, and the constructor casts it to LinearLayout.
    sViewsWithIds.put(R.id.operationLayout, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogBottomFileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogBottomFileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must match the parent constructor: cancel from slot 4, file name from 1, open
    // from 2, layout from 5, share from 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.cancelBtn.setTag(null);
    this.fileNameText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.openFileBtn.setTag(null);
    this.shareFileBtn.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x2, so the first pass binds the listener even if
    // setMyClick is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 14 is accepted. Other ids return false and leave the state untouched.
    if (14 == variableId) {
      setMyClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMyClick(@Nullable android.view.View.OnClickListener MyClick) {
    this.mMyClick = MyClick;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener myClick = mMyClick;

    // fileNameText receives the same listener as the buttons, so clicks on the name reach the same
    // handler.
    if ((dirtyFlags & 0x3L) != 0) {
      this.cancelBtn.setOnClickListener(myClick);
      this.fileNameText.setOnClickListener(myClick);
      this.openFileBtn.setOnClickListener(myClick);
      this.shareFileBtn.setOnClickListener(myClick);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): myClick
      flag 1 (0x2L): null
  flag mapping end*/
}
