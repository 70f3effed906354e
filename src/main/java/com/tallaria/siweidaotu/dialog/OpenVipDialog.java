/*
 * Shows a centered dialog that cannot be cancelled and offers an open-VIP action and a close
 * button. Builder inflates the layout and routes myClick to this object, and show displays the
 * dialog. Tapping the VIP image calls openVip and then closes the dialog. Tapping the close button
 * only closes it. Both actions act only when a listener has been set.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogOpenVipBinding;

public class OpenVipDialog implements View.OnClickListener{
    private Context context;
    private Dialog dialog;
    private DialogOpenVipBinding binding;

    private CallbackListener callbackListener;

    public OpenVipDialog Builder(Context context) {
        this.context = context;
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_open_vip, null, false);
        this.dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(binding.getRoot());
        // Back presses and taps outside do not close the dialog, so it closes only through the two
        // buttons handled in onClick.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
        binding.setMyClick(this);
        return this;
    }

    public OpenVipDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    public OpenVipDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        // Both branches require a listener, so setCallbackListener must be called before the user
        // can close the dialog. openVip runs before dismiss.
        if (callbackListener != null && view.getId() == R.id.openVipImage) {
            callbackListener.openVip();
            dialog.dismiss();
        }
        // The close button only dismisses. It never reaches the listener, even though a listener
        // must be set for it to work.
        if (callbackListener != null && view.getId() == R.id.closeBtn) {
            dialog.dismiss();
        }

    }

    public interface CallbackListener {
        void openVip();
    }
}
