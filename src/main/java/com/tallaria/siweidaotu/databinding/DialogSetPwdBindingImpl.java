/*
 * Binds the dialog_set_pwd layout by finding ten views once, at construction, and then setting the
 * shared click listener on the cancel and confirm buttons at each rebind. The other views are only
 * exposed. In particular, the two password fields have no two-way binding, so their text must be
 * read straight from the views. A long of dirty bits, guarded by synchronizing on this instance,
 * records changes from setMyClick and invalidateAll. Each of these requests a rebind, and
 * executeBindings snapshots and clears the bits before it updates the two buttons.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class DialogSetPwdBindingImpl extends DialogSetPwdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    // The seven views without a bound expression are found by id into slots 3 to 9, while slots 0
    // to 2 are filled from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tip, 3);
    sViewsWithIds.put(R.id.tipText, 4);
    sViewsWithIds.put(R.id.pwdEditLayout, 5);
    sViewsWithIds.put(R.id.setPwdTEdit, 6);
    sViewsWithIds.put(R.id.setPwdTEdit2, 7);
    sViewsWithIds.put(R.id.lineHorizontal, 8);
    sViewsWithIds.put(R.id.lineVertical, 9);
  }

  private long dirtyFlags = -1;
  public DialogSetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: 0 is the root, 1 cancel, 2 confirm, 3 tip, 4 tipText, 5 the field container, 6
    // and 7 the two password fields, 8 the horizontal divider and 9 the vertical divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogSetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Only the tag-located buttons and the root carry binding tags to clear; the seven views found
    // by id do not.
    this.cancelBtn.setTag(null);
    this.confirmBtn.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full refresh and lies inside the 0x3 mask, so both buttons get the
        // listener again on the next rebind.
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
    // The same id is used by notifyPropertyChanged in setMyClick. Any other id leaves the binding
    // unchanged and returns false.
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
      // Bit 0x1 marks a new listener. If 0x2 is still pending from construction, the flags become
      // 0x3 and one rebind covers both changes.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observable field is watched and this
    // always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Reading and zeroing the flags together under the lock keeps a change made during the view
      // updates for the following pass.
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener myClick = mMyClick;
    if ((dirtyFlags & 0x3L) != 0) {

        // Both buttons get one listener, so it must check the clicked view to tell confirm from
        // cancel.
        this.cancelBtn.setOnClickListener(myClick);
        this.confirmBtn.setOnClickListener(myClick);
    }
  }

}
