/*
 * Offers a bottom sheet of share targets and maps the tapped button or its label to one of three
 * string constants passed to a CallbackListener. Builder must be called first to create the
 * binding and Dialog, with setCallbackListener and show following in a chain. Every click closes
 * the dialog, whether or not the target was recognised or a listener is set.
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
import com.tallaria.siweidaotu.databinding.DialogBottomShareBinding;

/**
 * 文件分享Dialog
 */
public class ShareBottomDialog implements View.OnClickListener {
    /**
     * onClicked only ever receives these three strings, so callers compare against them rather
     * than against view ids.
     */
    public static final String SHARE_FRIEND = "share_friend";
    public static final String SHARE_WX = "share_wx";
    public static final String SHARE_OTHER = "share_other";
    private Context context;
    private Dialog dialog;
    private DialogBottomShareBinding binding;
    private CallbackListener callbackListener;

    public ShareBottomDialog Builder(Context context){
        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_share, null, false);
        // Full width with wrap-content height keeps the sheet only as tall as its content at the
        // bottom of the screen.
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
        binding.setShareClick(this);
        return this;
    }



    public ShareBottomDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    public ShareBottomDialog show(){
        if(!dialog.isShowing()){
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if(callbackListener != null){
            // Each target has an icon and a text view, and both ids map to the same constant, so
            // tapping either one gives the same result. Any other id falls to default and reports
            // nothing.
            switch (v.getId()) {
                case R.id.shareFriendBtn:
                case R.id.shareFriendText:
                    // 朋友圈分享
                    callbackListener.onClicked(SHARE_FRIEND);
                    break;
                case R.id.shareWxBtn:
                case R.id.shareWxText:
                    callbackListener.onClicked(SHARE_WX);
                    break;
                case R.id.shareOtherBtn:
                case R.id.shareOtherText:
                    callbackListener.onClicked(SHARE_OTHER);
                    break;
                default:
                    break;
            }
        }
        dialog.dismiss();
    }

    public interface CallbackListener {
        void onClicked(String type);
    }
}
