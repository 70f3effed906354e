/*
 * Binds the dialog_remarks layout by finding six views once, at construction, and then setting the
 * shared click listener on the two image buttons at each rebind. The check box, divider and text
 * field are found and exposed, but nothing here binds them or watches them for changes, so callers
 * read the check box state and the text directly. A long of dirty bits, guarded by synchronizing
 * on this instance, connects setCommonClick and invalidateAll to executeBindings. The setters mark
 * bits and request a rebind, and executeBindings takes a snapshot of the bits, clears them and
 * then updates the views.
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

public class DialogRemarksBindingImpl extends DialogRemarksBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    // The check box, divider and text field have only ids, so they are found by id into slots 3, 4
    // and 5, while slots 0 to 2 come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.remarksVisibleBtn, 3);
    sViewsWithIds.put(R.id.line, 4);
    sViewsWithIds.put(R.id.tipText, 5);
  }

  private long dirtyFlags = -1;
  public DialogRemarksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root, 1 remarksBtn, 2 remarksCloseBtn, 3 the check box, 4 the divider
    // and 5 the text field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogRemarksBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.EditText) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Only the tag-located views are cleared; the views found by id carry no binding tag.
    this.rootLayout.setTag(null);
    this.remarksBtn.setTag(null);
    this.remarksCloseBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full refresh and lies inside the 0x3 mask, so both image buttons get the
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
    // The variable id 3 is a separate numbering from view slot 3 in sViewsWithIds; it matches the
    // id used by notifyPropertyChanged in setCommonClick. Any other id returns false.
    if (3 == variableId) {
      setCommonClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCommonClick(@Nullable android.view.View.OnClickListener CommonClick) {
    this.mCommonClick = CommonClick;
    synchronized(this) {
      // Bit 0x1 marks a new listener. Combined with a pending 0x2 the flags become 0x3, and one
      // rebind applies both changes.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed to super is 0), so there
    // is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // The flags are read and zeroed together under the lock, so a setter running during the view
      // updates is kept for the next pass.
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener commonClick = mCommonClick;
    if ((dirtyFlags & 0x3L) != 0) {

        // The check box is not given this listener; only the two image buttons are.
        this.remarksBtn.setOnClickListener(commonClick);
        this.remarksCloseBtn.setOnClickListener(commonClick);
    }
  }

}
