/*
 * Shows a non-cancelable, centered consent dialog whose tip text has two tappable, red titles that
 * open the user agreement and privacy policy pages through the ARouter web route. Builder creates
 * the binding and the dialog and binds the layout's clicks to onClick. setMessage then fills the
 * tip text, so it must run after Builder. Any bound click reports to onAgreeClick and dismisses
 * the dialog; because back and outside touches cannot cancel it, those clicks are how it is
 * closed.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogPolicyAgreementBinding;

/**
 * 用户协议
 *
 */
public class PolicyAgreementDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private CallbackListener callbackListener;
    private DialogPolicyAgreementBinding binding;

    public PolicyAgreementDialog Builder(Context context) {
        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_policy_agreement,
                null, false);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(binding.getRoot());
        // Stops both the back key and outside touches from canceling, so the user must choose
        // through the bound buttons.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        binding.setMyClick(this);
        return this;
    }

    public PolicyAgreementDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    public PolicyAgreementDialog setMessage() {
        SpannableStringBuilder tip = new SpannableStringBuilder();
        tip.append("尊敬的用户欢迎您使用本软件，为了保护您的个人信息和隐私，请认真阅读《用户协议》和《隐私政策》，只有当您同意并接受所有条款后才可以使用本软件。");

        // Opens the privacy policy page by passing a title and a page address as extras to the web
        // route.
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/common/web/act")
                        .withString("title", "隐私政策")
                        .withString("url", "http://policy.example/h5/help/detail-375-2003-思维导图工具.html")
                        .navigation();
            }

            // Keeps the paint's link color and removes the underline that ClickableSpan draws by
            // default.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/common/web/act")
                        .withString("title", "用户协议")
                        .withString("url", "http://policy.example/h5/help/detail-375-2002-思维导图工具.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        // The offsets are hard-coded character indexes into the tip string, with the end index
        // exclusive. 33 to 39 covers 《用户协议》 and 40 to 46 covers 《隐私政策》, six characters each. Any
        // edit to the sentence before or inside these titles must update all four setSpan calls.
        tip.setSpan(privacy, 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip.setSpan(userAgreement, 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tipText.setText(tip);


        // 颜色
        ForegroundColorSpan privacyColor = new ForegroundColorSpan(Color.parseColor("#FFFF5454"));
        ForegroundColorSpan userAgreementColor = new ForegroundColorSpan(Color.parseColor("#FFFF5454"));
        // Uses the same two ranges as the click spans, so only the titles are tinted.
        tip.setSpan(privacyColor, 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip.setSpan(userAgreementColor, 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 把点击效果设置为透明色
        binding.tipText.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again once the color spans are added and LinkMovementMethod is
        // installed; that movement method routes taps on the TextView to the ClickableSpans.
        binding.tipText.setText(tip);
        binding.tipText.setHighlightColor(Color.parseColor("#00000000"));
        return this;
    }

    /**
     * 显示
     */
    public PolicyAgreementDialog show() {
        // Skips show if the dialog is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every view whose click is bound through setMyClick ends up here, so the listener treats
        // any of them as agreement. The dialog is dismissed whether or not a listener is set.
        if (callbackListener != null) {
            callbackListener.onAgreeClick(v);
        }

        dialog.dismiss();
    }


    /**
     * 回调事件处理
     */
    public interface CallbackListener {
        /**
         * 同意
         *
         * @param v 控件
         */
        void onAgreeClick(View v);
    }

}
