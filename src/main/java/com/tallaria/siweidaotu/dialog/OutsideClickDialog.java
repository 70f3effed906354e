/*
 * Extends Dialog so callers can intercept a touch outside the window and the back key before the
 * default Dialog handling runs. onTouchEvent looks for an outside touch only while the dialog is
 * showing and the flag kept by setCanceledOnTouchOutside is true, then lets OnOutsideClickListener
 * consume it. onKeyDown does the same for the back key with OnbBackClickListener. When no listener
 * is set, or it returns false, the base class handles the event.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 重写dialog
 * 处理点击外面监听
 * 处理返回键监听
 */
public class OutsideClickDialog extends Dialog {

    private OnOutsideClickListener onOutsideClickListener;
    private OnbBackClickListener onBackClickListener;
    /**
     * Mirrors the last value given to setCanceledOnTouchOutside and starts at true; when false,
     * outside touches never reach the outside-click listener.
     */
    private boolean mCancelable = true;

    public OutsideClickDialog(Context context) {
        super(context);
    }

    public OutsideClickDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OutsideClickDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Recorded here because onTouchEvent needs the value, and this override is the only place
        // that updates it.
        this.mCancelable = cancel;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed only when a listener is set and returns true. Otherwise the base class
        // handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && onBackClickListener != null && onBackClickListener.consumeBackClick()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCancelable && isShowing()) {
            // An outside touch is either a DOWN beyond the window edges or an ACTION_OUTSIDE
            // event. With no listener, or if it returns false, the base class still handles the touch.
            if (((event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(getContext(), event))
                    || (event.getAction() == MotionEvent.ACTION_OUTSIDE))) {
                if (onOutsideClickListener != null && onOutsideClickListener.consumeOutsideClick())
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Treats the event coordinates as relative to the window and allows a slop margin past each
     * edge. For example, with a slop of 8 and a decor width of 600, x = 605 counts as inside and x
     * = 609 as outside.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    public void setOnOutsideClickListener(OnOutsideClickListener listener) {
        this.onOutsideClickListener = listener;
    }

    public void setOnBackClickListener(OnbBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    /**
     * Return true to swallow the outside touch; false lets the base Dialog act on it.
     */
    public interface OnOutsideClickListener {
        boolean consumeOutsideClick();
    }

    /**
     * Return true to swallow the back key; false passes it on to Dialog.onKeyDown.
     */
    public interface OnbBackClickListener {
        boolean consumeBackClick();
    }

}
