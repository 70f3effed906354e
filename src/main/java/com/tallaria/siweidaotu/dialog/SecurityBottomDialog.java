/*
 * Builds a full-width dialog anchored to the bottom of the screen and forwards any click from its
 * layout to a CallbackListener as the raw View. Builder must be called before setCallbackListener
 * or show, since it creates the binding and Dialog they use.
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
import com.tallaria.siweidaotu.databinding.DialogBottomSecurityBinding;

public class SecurityBottomDialog {
    public static final String TAG = "SecurityBottomDialog";
    private Context context;
    private Dialog dialog;
    private DialogBottomSecurityBinding binding;
    private CallbackListener callbackListener;

    public SecurityBottomDialog Builder(Context context){
        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_security, null, false);
        // Unlike SaveDialog, this dialog never calls setCancelable, so it keeps Dialog's default
        // and the back key or an outside touch still closes it.
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if(window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogWindowAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // One listener serves every clickable view bound to myClick, so the caller tells them
        // apart by View id. The dialog closes after each click, even when no listener is set.
        binding.setMyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callbackListener != null){
                    callbackListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public SecurityBottomDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    /**
     * Because show is skipped when the dialog is already visible, repeated calls do not stack or
     * restart it.
     */
    public SecurityBottomDialog show(){
        if(!dialog.isShowing()){
            dialog.show();
        }
        return this;
    }

    public interface CallbackListener {
        void onClick(View v);
    }

}
