/*
 * Runs the countdown for a verification-code button. While running, it disables the TextView and
 * shows the remaining seconds; when done, it restores the prompt text and enables the view again.
 * The view is held through a WeakReference, and once it has been collected, a tick or the finish
 * cancels the timer. type 1 also reapplies a gradient background and a white-variant text color on
 * every tick and on finish, using the context from BaseApplication.
 */
package com.tallaria.siweidaotu.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseApplication;

import java.lang.ref.WeakReference;

public class MyCountDownTimerUtils extends CountDownTimer {
    private WeakReference<TextView> mTextView;
    /**
     * 0 leaves the view's background and text color alone, and only 1 changes them.
     */
    private int type = 0;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = new WeakReference<>(textView);
    }
    public MyCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval,int type) {
        super(millisInFuture, countDownInterval);
        mTextView = new WeakReference<>(textView);
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The weak reference lets the view be collected while the timer runs. Once it has been,
        // the timer cancels itself instead of touching a missing view.
        if (mTextView.get() == null) {
            release();
            return;
        }
        //设置不可点击
        mTextView.get().setClickable(false);
        // Integer division rounds down, so 59999 ms left shows as "剩余59秒".
        mTextView.get().setText("剩余" + millisUntilFinished / 1000 + "秒");
        if (type == 1){
            mTextView.get().setBackgroundResource(R.drawable.shape_bg_gradient_login);
            mTextView.get().setTextColor(ContextCompat.getColor(BaseApplication.newInstance(), R.color.whiteChange));
        }
        //设置按钮为灰色，这时是不能点击的
        mTextView.get().setEnabled(false);
        mTextView.get().setText(mTextView.get().getText().toString());
    }

    @Override
    public void onFinish() {
        if (mTextView.get() == null) {
            release();
            return;
        }
        // Clickable and enabled are restored together because onTick turned both off.
        mTextView.get().setText("获取验证码");
        mTextView.get().setEnabled(true);
        mTextView.get().setClickable(true);
        if (type == 1){
            mTextView.get().setBackgroundResource(R.drawable.shape_bg_gradient_login);
            mTextView.get().setTextColor(ContextCompat.getColor(BaseApplication.newInstance(), R.color.whiteChange));
        }
    }

    /**
     * Goes through CountDownTimer.cancel, so no more onTick or onFinish calls arrive.
     */
    public void release() {
        cancel();
    }
}
