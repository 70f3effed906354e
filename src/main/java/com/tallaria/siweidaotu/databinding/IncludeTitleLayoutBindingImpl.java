/*
 * Keeps a title bar's views in step with a TitleBean. Eight of the bean's observable fields drive
 * the back button, the left text, the title, the right text and the right image, and four click
 * listeners from the bean are attached to the matching views. Setting the bean, a change to one of
 * its observables, or invalidateAll() each sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings() then takes and clears those bits and refreshes only the views whose bits are
 * set. onFieldChange() maps each observable back to its bit through the slot number that
 * executeBindings() passes to updateRegistration(), so slots 0–7 and bits 0x1–0x80 must stay
 * aligned.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeTitleLayoutBindingImpl extends IncludeTitleLayoutBinding  {

    /**
     * Both tables stay null, so mapBindings() gets no included layouts and no id-to-index map to
     * consult.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IncludeTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 6 views from the inflated tree into the bindings array, which the private
        // constructor then casts and hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 matches the eight observable slots used here: the localFieldId cases 0–7 in
        // onFieldChange() and the updateRegistration() slots in executeBindings().
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Each bound view has its tag cleared once it is held in a field, and setRootTag() marks
        // the root with this binding. invalidateAll() at the end schedules the first full pass, so
        // the views show the bean's values, or the defaults while no bean is set.
        this.backBtn.setTag(null);
        this.leftText.setTag(null);
        this.rightImage.setTag(null);
        this.rightText.setTag(null);
        this.titleLayout.setTag(null);
        this.titleRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here: every mask tested in
                // executeBindings() includes 0x200, so this one bit makes the next pass refresh
                // every view and re-register every slot.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left from an earlier change. Once
            // executeBindings() has cleared the field, this returns false until the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is accepted, the same id that setTitleBean() announces through
        // notifyPropertyChanged(). Any other id returns false. A value of the wrong type for id 20
        // fails the cast with ClassCastException.
        if (20 == variableId) {
            setTitleBean((com.tallaria.siweidaotu.bean.TitleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBean(@Nullable com.tallaria.siweidaotu.bean.TitleBean TitleBean) {
        // The field is written outside the lock; only the 0x100 bit is guarded. Every refresh mask
        // includes 0x100, so a new bean, or null, makes the next pass re-read all eight
        // observables, move all eight registrations and reset the four click listeners.
        this.mTitleBean = TitleBean;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration(): 0 rightIconIsVisiable, 1
        // leftText, 2 title, 3 leftIsVisiable, 4 rightIcon, 5 rightText, 6 backIsVisiable, 7
        // rightIsVisiable. Each case sets bit 1 << slot, and an unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBeanRightIconIsVisiable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleBeanLeftText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBeanTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitleBeanLeftIsVisiable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleBeanRightIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeTitleBeanRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTitleBeanBackIsVisiable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTitleBeanRightIsVisiable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBeanRightIconIsVisiable(androidx.databinding.ObservableBoolean TitleBeanRightIconIsVisiable, int fieldId) {
        // Only fieldId 0 marks the binding dirty. It sets 0x1, which the 0x301 blocks test, and
        // returns true to report that the change mattered. Any other fieldId returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBeanLeftText(androidx.databinding.ObservableField<java.lang.String> TitleBeanLeftText, int fieldId) {
        // Same rule with bit 0x2, read by the 0x302 blocks that refresh the left text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBeanTitle(androidx.databinding.ObservableField<java.lang.String> TitleBeanTitle, int fieldId) {
        // Same rule with bit 0x4, read by the 0x304 blocks that refresh the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBeanLeftIsVisiable(androidx.databinding.ObservableBoolean TitleBeanLeftIsVisiable, int fieldId) {
        // Same rule with bit 0x8, read by the 0x308 blocks for the left text's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBeanRightIcon(androidx.databinding.ObservableInt TitleBeanRightIcon, int fieldId) {
        // Same rule with bit 0x10, read by the 0x310 blocks for the right icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBeanRightText(androidx.databinding.ObservableField<java.lang.String> TitleBeanRightText, int fieldId) {
        // Same rule with bit 0x20, read by the 0x320 blocks for the right text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBeanBackIsVisiable(androidx.databinding.ObservableBoolean TitleBeanBackIsVisiable, int fieldId) {
        // Same rule with bit 0x40, read by the 0x340 blocks for the back button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBeanRightIsVisiable(androidx.databinding.ObservableBoolean TitleBeanRightIsVisiable, int fieldId) {
        // Same rule with bit 0x80, read by the 0x380 blocks for the right text's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. A change that lands while this pass runs
        // then sets fresh bits for the next pass, instead of being wiped out by a clear at the
        // end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the bean or one of its fields is null: null
        // text, icon 0, null listeners, and false visibility flags, which the ternaries below turn
        // into View.GONE.
        int androidxDatabindingObservableIntGetRightIcon = 0;
        android.view.View.OnClickListener titleBeanBackClickAndroidViewViewOnClickListener = null;
        int titleBeanRightIconIsVisiableAndroidxDatabindingObservableBooleanFalse = 0;
        java.lang.String titleBeanTitleGet = null;
        boolean titleBeanRightIconIsVisiableAndroidxDatabindingObservableBoolean = false;
        boolean titleBeanLeftIsVisiableAndroidxDatabindingObservableBoolean = false;
        java.lang.String titleBeanLeftTextGet = null;
        int titleBeanBackIsVisiableAndroidxDatabindingObservableBooleanFalse = 0;
        int titleBeanLeftIsVisiableAndroidxDatabindingObservableBooleanFalse = 0;
        java.lang.String titleBeanRightTextGet = null;
        boolean titleBeanBackIsVisiableAndroidxDatabindingObservableBooleanTrue = false;
        android.view.View.OnClickListener titleBeanRightIconClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener titleBeanLeftClickAndroidViewViewOnClickListener = null;
        int titleBeanRightIsVisiableAndroidxDatabindingObservableBooleanFalse = 0;
        boolean titleBeanRightIsVisiableAndroidxDatabindingObservableBooleanTrue = false;
        android.view.View.OnClickListener titleBeanRightClickAndroidViewViewOnClickListener = null;
        // The bean is read once, so the whole pass works against one bean reference even if
        // setTitleBean() runs in the meantime.
        com.tallaria.siweidaotu.bean.TitleBean titleBean = mTitleBean;
        androidx.databinding.ObservableBoolean titleBeanLeftIsVisiable = null;
        androidx.databinding.ObservableBoolean titleBeanRightIsVisiable = null;
        androidx.databinding.ObservableField<java.lang.String> titleBeanLeftText = null;
        androidx.databinding.ObservableField<java.lang.String> titleBeanRightText = null;
        androidx.databinding.ObservableBoolean titleBeanRightIconIsVisiable = null;
        androidx.databinding.ObservableField<java.lang.String> titleBeanTitle = null;
        androidx.databinding.ObservableInt titleBeanRightIcon = null;
        androidx.databinding.ObservableBoolean titleBeanBackIsVisiable = null;

        // 0x3ff covers bits 0–9: the eight observable bits, the bean bit and the invalidate-all
        // bit. Bits above these are set only on the local copy inside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // The listeners come from plain getters, not observables, so they are re-read only
                // when the bean is replaced or everything is invalidated (0x300). With a null bean
                // they stay null and are cleared from the views below.
                if ((dirtyFlags & 0x300L) != 0 && titleBean != null) {
                    // read titleBean.back
                    titleBeanBackClickAndroidViewViewOnClickListener = titleBean.getBack();
                    // read titleBean.rightClick
                    titleBeanRightClickAndroidViewViewOnClickListener = titleBean.getRightClick();
                    // read titleBean.leftClick
                    titleBeanLeftClickAndroidViewViewOnClickListener = titleBean.getLeftClick();
                    // read titleBean.rightIconClick
                    titleBeanRightIconClickAndroidViewViewOnClickListener = titleBean.getRightIconClick();
                }
            // 0x301 is bit 0 (rightIconIsVisiable changed) plus 0x100 (new bean) plus 0x200
            // (invalidate all). For example, after rightIconIsVisiable.set(true) only 0x1 is set,
            // so this block and the right image's visibility update run and every other block is
            // skipped.
            if ((dirtyFlags & 0x301L) != 0) {


                if (titleBean != null) {
                    // read titleBean.rightIconIsVisiable
                    titleBeanRightIconIsVisiable = titleBean.rightIconIsVisiable;
                }
                // Points slot 0 at the bean's current field, so a later change to it reaches
                // onFieldChange() as localFieldId 0. When the bean is null this call is made with
                // null.
                updateRegistration(0, titleBeanRightIconIsVisiable);


                if (titleBeanRightIconIsVisiable != null) {
                    // read titleBean.rightIconIsVisiable.get()
                    titleBeanRightIconIsVisiableAndroidxDatabindingObservableBoolean = titleBeanRightIconIsVisiable.get();
                }
                // Records the outcome only in the local snapshot, 0x20000 for true and 0x10000 for
                // false; mDirtyFlags is not touched.
                if((dirtyFlags & 0x301L) != 0) {
                    if(titleBeanRightIconIsVisiableAndroidxDatabindingObservableBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read titleBean.rightIconIsVisiable.get() ? View.VISIBLE : View.GONE
                titleBeanRightIconIsVisiableAndroidxDatabindingObservableBooleanFalse = ((titleBeanRightIconIsVisiableAndroidxDatabindingObservableBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x302 covers leftText in slot 1. A null bean or field leaves titleBeanLeftTextGet
            // null, and that null is handed to the left text view.
            if ((dirtyFlags & 0x302L) != 0) {


                if (titleBean != null) {
                    // read titleBean.leftText
                    titleBeanLeftText = titleBean.leftText;
                }
                updateRegistration(1, titleBeanLeftText);


                if (titleBeanLeftText != null) {
                    // read titleBean.leftText.get()
                    titleBeanLeftTextGet = titleBeanLeftText.get();
                }
            }
            // 0x304 covers title in slot 2; its string is shown in titleLayout.
            if ((dirtyFlags & 0x304L) != 0) {


                if (titleBean != null) {
                    // read titleBean.title
                    titleBeanTitle = titleBean.title;
                }
                updateRegistration(2, titleBeanTitle);


                if (titleBeanTitle != null) {
                    // read titleBean.title.get()
                    titleBeanTitleGet = titleBeanTitle.get();
                }
            }
            // 0x308 covers leftIsVisiable in slot 3, with outcome bits 0x8000 for true and 0x4000
            // for false. A false value or a missing field gives View.GONE for leftText.
            if ((dirtyFlags & 0x308L) != 0) {


                if (titleBean != null) {
                    // read titleBean.leftIsVisiable
                    titleBeanLeftIsVisiable = titleBean.leftIsVisiable;
                }
                updateRegistration(3, titleBeanLeftIsVisiable);


                if (titleBeanLeftIsVisiable != null) {
                    // read titleBean.leftIsVisiable.get()
                    titleBeanLeftIsVisiableAndroidxDatabindingObservableBoolean = titleBeanLeftIsVisiable.get();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(titleBeanLeftIsVisiableAndroidxDatabindingObservableBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read titleBean.leftIsVisiable.get() ? View.VISIBLE : View.GONE
                titleBeanLeftIsVisiableAndroidxDatabindingObservableBooleanFalse = ((titleBeanLeftIsVisiableAndroidxDatabindingObservableBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x310 covers rightIcon in slot 4. A null bean or field leaves the icon value at 0
            // before it is passed to TitleBean.getImage().
            if ((dirtyFlags & 0x310L) != 0) {


                if (titleBean != null) {
                    // read titleBean.rightIcon
                    titleBeanRightIcon = titleBean.rightIcon;
                }
                updateRegistration(4, titleBeanRightIcon);


                if (titleBeanRightIcon != null) {
                    // read titleBean.rightIcon.get()
                    androidxDatabindingObservableIntGetRightIcon = titleBeanRightIcon.get();
                }
            }
            // 0x320 covers rightText in slot 5, shown in the rightText view.
            if ((dirtyFlags & 0x320L) != 0) {


                if (titleBean != null) {
                    // read titleBean.rightText
                    titleBeanRightText = titleBean.rightText;
                }
                updateRegistration(5, titleBeanRightText);


                if (titleBeanRightText != null) {
                    // read titleBean.rightText.get()
                    titleBeanRightTextGet = titleBeanRightText.get();
                }
            }
            // 0x340 covers backIsVisiable in slot 6. True gives View.VISIBLE for backBtn, and
            // false or a missing field gives View.GONE.
            if ((dirtyFlags & 0x340L) != 0) {


                if (titleBean != null) {
                    // read titleBean.backIsVisiable
                    titleBeanBackIsVisiable = titleBean.backIsVisiable;
                }
                updateRegistration(6, titleBeanBackIsVisiable);


                if (titleBeanBackIsVisiable != null) {
                    // read titleBean.backIsVisiable.get()
                    titleBeanBackIsVisiableAndroidxDatabindingObservableBooleanTrue = titleBeanBackIsVisiable.get();
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(titleBeanBackIsVisiableAndroidxDatabindingObservableBooleanTrue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read titleBean.backIsVisiable.get() ? View.VISIBLE : View.GONE
                titleBeanBackIsVisiableAndroidxDatabindingObservableBooleanFalse = ((titleBeanBackIsVisiableAndroidxDatabindingObservableBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x380 covers rightIsVisiable in slot 7, which controls the rightText view's
            // visibility; the outcome bits are 0x800 for true and 0x400 for false.
            if ((dirtyFlags & 0x380L) != 0) {


                if (titleBean != null) {
                    // read titleBean.rightIsVisiable
                    titleBeanRightIsVisiable = titleBean.rightIsVisiable;
                }
                updateRegistration(7, titleBeanRightIsVisiable);


                if (titleBeanRightIsVisiable != null) {
                    // read titleBean.rightIsVisiable.get()
                    titleBeanRightIsVisiableAndroidxDatabindingObservableBooleanTrue = titleBeanRightIsVisiable.get();
                }
                if((dirtyFlags & 0x380L) != 0) {
                    if(titleBeanRightIsVisiableAndroidxDatabindingObservableBooleanTrue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read titleBean.rightIsVisiable.get() ? View.VISIBLE : View.GONE
                titleBeanRightIsVisiableAndroidxDatabindingObservableBooleanFalse = ((titleBeanRightIsVisiableAndroidxDatabindingObservableBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view write uses the same mask as the read that computed its value. Without that
        // match, a skipped read would leave the local at its default, and the write would reset
        // the view to that default.
        if ((dirtyFlags & 0x300L) != 0) {

            // All four listeners are replaced together, so setTitleBean(null) clears every click
            // handler on the bar.
            this.backBtn.setOnClickListener(titleBeanBackClickAndroidViewViewOnClickListener);
            this.leftText.setOnClickListener(titleBeanLeftClickAndroidViewViewOnClickListener);
            this.rightImage.setOnClickListener(titleBeanRightIconClickAndroidViewViewOnClickListener);
            this.rightText.setOnClickListener(titleBeanRightClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Example: backIsVisiable is false, so the local stays false and View.GONE is set
            // here, and the back button takes no layout space.
            this.backBtn.setVisibility(titleBeanBackIsVisiableAndroidxDatabindingObservableBooleanFalse);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The left text view's text follows leftText, while its visibility follows
            // leftIsVisiable further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, titleBeanLeftTextGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.leftText.setVisibility(titleBeanLeftIsVisiableAndroidxDatabindingObservableBooleanFalse);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Showing the icon is left to the static TitleBean.getImage(), which receives the
            // image view and the int read from rightIcon (0 when absent).
            com.tallaria.siweidaotu.bean.TitleBean.getImage(this.rightImage, androidxDatabindingObservableIntGetRightIcon);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The image's visibility follows rightIconIsVisiable (bit 0x1), not rightIcon (bit
            // 0x10), so hiding it does not need a change of icon.
            this.rightImage.setVisibility(titleBeanRightIconIsVisiableAndroidxDatabindingObservableBooleanFalse);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, titleBeanRightTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The rightText view's visibility follows rightIsVisiable, while its text follows
            // rightText.
            this.rightText.setVisibility(titleBeanRightIsVisiableAndroidxDatabindingObservableBooleanFalse);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The bean's title string goes into titleLayout, refreshed only when slot 2, the bean
            // or everything changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLayout, titleBeanTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBean.rightIconIsVisiable
        flag 1 (0x2L): titleBean.leftText
        flag 2 (0x4L): titleBean.title
        flag 3 (0x8L): titleBean.leftIsVisiable
        flag 4 (0x10L): titleBean.rightIcon
        flag 5 (0x20L): titleBean.rightText
        flag 6 (0x40L): titleBean.backIsVisiable
        flag 7 (0x80L): titleBean.rightIsVisiable
        flag 8 (0x100L): titleBean
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): titleBean.rightIsVisiable.get() is false
        flag 11 (0x800L): titleBean.rightIsVisiable.get() is true
        flag 12 (0x1000L): titleBean.backIsVisiable.get() is false
        flag 13 (0x2000L): titleBean.backIsVisiable.get() is true
        flag 14 (0x4000L): titleBean.leftIsVisiable.get() is false
        flag 15 (0x8000L): titleBean.leftIsVisiable.get() is true
        flag 16 (0x10000L): titleBean.rightIconIsVisiable.get() is false
        flag 17 (0x20000L): titleBean.rightIconIsVisiable.get() is true
    flag mapping end*/
}
