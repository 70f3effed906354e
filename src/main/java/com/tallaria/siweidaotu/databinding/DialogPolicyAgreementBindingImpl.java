/*
 * Binds the dialog_policy_agreement layout by finding the root, two buttons and two tip views
 * once, then setting the shared click listener on the cancel and agree buttons during each rebind.
 * The two tip views are only found and exposed; no listener or expression touches them, so callers
 * set their text directly. Changes are tracked in a long of dirty bits that is guarded by
 * synchronizing on this instance. The setter and invalidateAll set bits and request a rebind, and
 * executeBindings takes the bits, clears them and then updates the buttons.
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

public class DialogPolicyAgreementBindingImpl extends DialogPolicyAgreementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    // The tip views have plain ids and no bound expression, so they are found by id into slots 3
    // and 4, while slots 0 to 2 are filled from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tip, 3);
    sViewsWithIds.put(R.id.tipText, 4);
  }

  private long dirtyFlags = -1;
  public DialogPolicyAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root layout, 1 the cancel button, 2 the agree button, 3 tip and 4
    // tipText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogPolicyAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Only the views found by tag have a binding tag to clear; tip and tipText were matched by id.
    this.agreeBtn.setTag(null);
    this.cancelBtn.setTag(null);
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
    // The same variable id is passed to notifyPropertyChanged in setMyClick. Any other id leaves
    // the binding unchanged and returns false.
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
      // Bit 0x1 marks a new listener. If 0x2 was already pending from construction, the flags
      // become 0x3 and one rebind handles both changes.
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
      // The snapshot is taken and the field zeroed together under the lock, so a change made
      // during the view updates is kept for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener myClick = mMyClick;
    if ((dirtyFlags & 0x3L) != 0) {

        // The same listener goes to both buttons, so it has to check the clicked view to tell
        // agree from cancel.
        this.agreeBtn.setOnClickListener(myClick);
        this.cancelBtn.setOnClickListener(myClick);
    }
  }

}
