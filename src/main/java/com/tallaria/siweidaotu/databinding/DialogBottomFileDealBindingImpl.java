/*
 * Drives the file-action dialog from a click listener and two observable flags. The constructor
 * maps twelve slots, reserves two observable slots in the parent, and calls invalidateAll. The
 * setters register observables with updateRegistration, set one dirty bit each and request a
 * rebind. Later changes to a registered flag arrive through onFieldChange, which sets the same
 * bit. executeBindings snapshots and clears the bits under the lock, reads each flag with null as
 * false, and applies listeners and visibility only for the groups whose bits are set.
 */
package com.tallaria.siweidaotu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public class DialogBottomFileDealBindingImpl extends DialogBottomFileDealBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 11 is the last of the twelve slots, and the constructor casts it to LinearLayout.
    sViewsWithIds.put(R.id.operationLayout, 11);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * These plain views are held privately because their visibility follows isFile (views 3 and 5)
   * or moveRoot (view 7); no public field exposes them.
   */
  @NonNull
  private final android.view.View mboundView3;

  @NonNull
  private final android.view.View mboundView5;

  @NonNull
  private final android.view.View mboundView7;

  public DialogBottomFileDealBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DialogBottomFileDealBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves observable slots 0 and 1, which setMoveRoot and setIsFile use through
    // updateRegistration. Views are passed in the parent's parameter order, not slot order.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.cancelBtn.setTag(null);
    this.deleteBtn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.view.View) bindings[7];
    this.mboundView7.setTag(null);
    this.moveBtn.setTag(null);
    this.moveRootBtn.setTag(null);
    this.renameBtn.setTag(null);
    this.saveAsBtn.setTag(null);
    this.shareBtn.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x8, which every mask in executeBindings includes, so the first pass applies
    // the listeners and both visibility groups.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    if (14 == variableId) {
      setMyClick((android.view.View.OnClickListener) variable);
    }
    else if (13 == variableId) {
      setMoveRoot((androidx.databinding.ObservableBoolean) variable);
    }
    else if (8 == variableId) {
      setIsFile((androidx.databinding.ObservableBoolean) variable);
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
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setMoveRoot(@Nullable ObservableBoolean MoveRoot) {
    // Registering in slot 0 makes later changes on this object reach onChangeMoveRoot, and it
    // replaces whatever slot 0 held before.
    updateRegistration(0, MoveRoot);
    this.mMoveRoot = MoveRoot;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setIsFile(@Nullable ObservableBoolean IsFile) {
    // Slot 1 must stay distinct from moveRoot's slot 0, because onFieldChange dispatches on that
    // number.
    updateRegistration(1, IsFile);
    this.mIsFile = IsFile;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is moveRoot and 1 is isFile. Any
    // other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeMoveRoot((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeIsFile((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMoveRoot(ObservableBoolean MoveRoot, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the flag dirty and returns true, which lets the parent schedule a
      // rebind; other ids return false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeIsFile(ObservableBoolean IsFile, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener myClick = mMyClick;
    androidx.databinding.ObservableBoolean moveRoot = mMoveRoot;
    boolean moveRootGet = false;
    androidx.databinding.ObservableBoolean isFile = mIsFile;
    int isFileMboundView3AndroidViewViewGONEMboundView5AndroidViewViewGONEViewVISIBLE = 0;
    int moveRootMboundView7AndroidViewViewGONEMoveRootBtnAndroidViewViewGONEViewVISIBLE = 0;
    boolean isFileGet = false;

    // 0x9 is moveRoot's bit 0x1 plus the invalidate bit 0x8. For example, a flag holding true
    // gives VISIBLE, while a null flag reads as false and gives GONE.
    if ((dirtyFlags & 0x9L) != 0) {
      // read moveRoot.get()
      moveRootGet = moveRoot != null ? moveRoot.get() : false;
    if((dirtyFlags & 0x9L) != 0) {
      if(moveRootGet) {
            dirtyFlags |= 0x80L;
      }
      else {
            dirtyFlags |= 0x40L;
      }
    }
    // moveRoot.get() ? View.VISIBLE : View.GONE
    moveRootMboundView7AndroidViewViewGONEMoveRootBtnAndroidViewViewGONEViewVISIBLE = ((moveRootGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0xa pairs isFile's bit 0x2 with 0x8. The result is used only by the matching block below, so
    // a group that is not dirty keeps its current visibility.
    if ((dirtyFlags & 0xaL) != 0) {
      // read isFile.get()
      isFileGet = isFile != null ? isFile.get() : false;
    if((dirtyFlags & 0xaL) != 0) {
      if(isFileGet) {
            dirtyFlags |= 0x20L;
      }
      else {
            dirtyFlags |= 0x10L;
      }
    }
    // isFile.get() ? View.VISIBLE : View.GONE
    isFileMboundView3AndroidViewViewGONEMboundView5AndroidViewViewGONEViewVISIBLE = ((isFileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // 0xc is myClick's 0x4 plus 0x8, so a flag change on its own never rewires the click handlers.
    if ((dirtyFlags & 0xcL) != 0) {
      this.cancelBtn.setOnClickListener(myClick);
      this.deleteBtn.setOnClickListener(myClick);
      this.moveBtn.setOnClickListener(myClick);
      this.moveRootBtn.setOnClickListener(myClick);
      this.renameBtn.setOnClickListener(myClick);
      this.saveAsBtn.setOnClickListener(myClick);
      this.shareBtn.setOnClickListener(myClick);
    }
    // When isFile is true, saveAsBtn, shareBtn and views 3 and 5 are shown. When it is false they
    // become GONE, which also removes their space from the layout.
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView3.setVisibility(isFileMboundView3AndroidViewViewGONEMboundView5AndroidViewViewGONEViewVISIBLE);
      this.mboundView5.setVisibility(isFileMboundView3AndroidViewViewGONEMboundView5AndroidViewViewGONEViewVISIBLE);
      this.saveAsBtn.setVisibility(isFileMboundView3AndroidViewViewGONEMboundView5AndroidViewViewGONEViewVISIBLE);
      this.shareBtn.setVisibility(isFileMboundView3AndroidViewViewGONEMboundView5AndroidViewViewGONEViewVISIBLE);
    }
    // moveRootBtn is shown or hidden together with view 7.
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView7.setVisibility(moveRootMboundView7AndroidViewViewGONEMoveRootBtnAndroidViewViewGONEViewVISIBLE);
      this.moveRootBtn.setVisibility(moveRootMboundView7AndroidViewViewGONEMoveRootBtnAndroidViewViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): moveRoot
      flag 1 (0x2L): isFile
      flag 2 (0x4L): myClick
      flag 3 (0x8L): null
      flag 4 (0x10L): isFile.get() ? View.VISIBLE : View.GONE
      flag 5 (0x20L): isFile.get() ? View.VISIBLE : View.GONE
      flag 6 (0x40L): moveRoot.get() ? View.VISIBLE : View.GONE
      flag 7 (0x80L): moveRoot.get() ? View.VISIBLE : View.GONE
  flag mapping end*/
}
