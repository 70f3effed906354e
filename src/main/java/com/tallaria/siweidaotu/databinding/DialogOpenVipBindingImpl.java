/*
 * Binds the dialog_open_vip layout by finding the root and both image views once, at construction,
 * and then setting the current click listener on both images each time a rebind runs. A long of
 * dirty bits, guarded by synchronizing on this instance, records what has changed. setMyClick and
 * invalidateAll set bits and request a rebind, and executeBindings takes a copy of the bits and
 * clears them before it updates the views. The close and open images share one listener, so any
 * difference in how they are handled must come from the listener checking which view was clicked.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogOpenVipBindingImpl extends DialogOpenVipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    // No view is looked up by id, because all three bound views are found through their binding
    // tags.
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, and the constructor's call to invalidateAll then replaces it with
   * 0x2.
   */
  private long dirtyFlags = -1;
  public DialogOpenVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 is the root layout, 1 is the open image and 2 is the close button,
    // matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogOpenVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the binding tags that mapBindings matched on; the tags are no longer needed once the
    // views have been found.
    this.closeBtn.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.openVipImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full refresh. It falls inside the 0x3 mask, so the next executeBindings
        // sets the listener on both images again.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the listener variable is known here; any other id leaves the binding unchanged and
    // returns false.
    if (14 == variableId) {
      setMyClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMyClick(@Nullable android.view.View.OnClickListener MyClick) {
    this.mMyClick = MyClick;
    synchronized(this) {
      // Bit 0x1 marks a new listener. For example, if invalidateAll left 0x2 pending, this call
      // makes it 0x3, and a single rebind covers both changes.
      dirtyFlags |= 0x1L;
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
      // Copying and then zeroing the bits under the lock means a setter that runs while the views
      // are being updated sets a fresh bit and is handled by the next rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener myClick = mMyClick;
    if ((dirtyFlags & 0x3L) != 0) {

        // A null listener is passed through unchanged, which removes any listener the view had
        // before.
        this.closeBtn.setOnClickListener(myClick);
        this.openVipImage.setOnClickListener(myClick);
    }
  }

}
