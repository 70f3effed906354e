/*
 * Collects a new password twice in a centred dialog and checks the two entries before handing the
 * result to a CallbackListener. Builder creates the binding and Dialog and must run first;
 * setMessage fills the tip line and show displays the dialog. onClick does the validation,
 * reporting either onConfirm with the password or onError with a message, and closes the dialog
 * after every click.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogSetPwdBinding;
import com.gtdev5.geetolsdk.mylibrary.util.SystemUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

/**
 * 设置密码Dialog
 */
public class SetPwdDialog implements View.OnClickListener {
    public static final String SHARE_FRIEND = "share_friend";
    public static final String SHARE_WX = "share_wx";
    public static final String SHARE_OTHER = "share_other";
    private Context context;
    private Dialog dialog;
    private DialogSetPwdBinding binding;
    private CallbackListener callbackListener;

    public SetPwdDialog Builder(Context context){
        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_set_pwd, null, false);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if(window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is three quarters of the value returned by SystemUtils.getWith, truncated
            // by the cast; for example, 1080 gives 810.
            lp.width = (int) (SystemUtils.getWith(context)*0.75);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        binding.setMyClick(this);
        return this;
    }



    public SetPwdDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }
    public SetPwdDialog setMessage(String msg) {
        binding.tipText.setText(msg);
        return this;
    }

    public SetPwdDialog show(){
        if(!dialog.isShowing()){
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if(callbackListener != null){
            if(v.getId() == R.id.confirmBtn){
                String pwd1 = binding.setPwdTEdit.getText().toString();
                String pwd2 = binding.setPwdTEdit2.getText().toString();
                // An empty first entry is checked before a mismatch, so two empty entries report
                // the empty-password message. An empty second entry, or any difference between the
                // two, reports the mismatch message.
                if(Utils.isEmpty(pwd1)){
                    callbackListener.onError("输入的密码不能为空");
                }else if(Utils.isEmpty(pwd2) || !pwd1.equals(pwd2)){
                    callbackListener.onError("输入的密码需保持一致");
                }else{
                    callbackListener.onConfirm(pwd1);
                }
            }
        }
        // This runs for every click, including after onError, so a validation error closes the
        // dialog as well. Clicks on any other bound view also close it.
        dialog.dismiss();
    }

    public interface CallbackListener {
        void onConfirm(String pwd);
        void onError(String msg);
    }
}
