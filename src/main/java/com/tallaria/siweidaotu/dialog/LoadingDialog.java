/*
 * Wraps the dialog_loading layout in a dialog that back presses and outside taps cannot close, so
 * it stays until the caller dismisses it. setLoadingMsg changes its text and works before or after
 * show, since the content is set in the constructor.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogLoadingBinding;

/**
 * A centred progress dialog with a message.
 */
public class LoadingDialog extends Dialog {

    private DialogLoadingBinding binding;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);
    }

    public void setLoadingMsg(String msg) {
        TextView loadingText = binding.getRoot().findViewById(R.id.loadingText);
        loadingText.setText(msg);
    }
}
