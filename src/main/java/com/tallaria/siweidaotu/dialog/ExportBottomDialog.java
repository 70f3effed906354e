/*
 * Shows a bottom sheet of export options for a mind map and carries out the one that is picked.
 * After Builder, the caller supplies the view to capture and the file name through setData, the
 * hosting fragment through setNowFragment, and the node data and plain text through setContent and
 * setTxt. Each option reads only the fields it needs, and those fields must be set before its
 * button is pressed. Image and PDF exports write a file through FileUtils, show its path in a
 * toast and open a share chooser through toShare, while the text and node exports go through
 * FileUtils.shareNodeFile.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogBottomExportBinding;
import com.tallaria.siweidaotu.ui.fragments.MindFragment;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//底部弹窗
public class ExportBottomDialog {
    public static final String TAG = "ExportBottomDialog";


    private DialogBottomExportBinding binding;
    private Context context;
    private Dialog dialog;
    private View saveView;
    private MindFragment nowFragment;
    private String fileName;
    private String nodeStr;
    private String txt;

    public ExportBottomDialog Builder(Context context) {
        this.context = context;
        //获取View示例
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_export, null, false);
        //创建dialog
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        //给dialog设置View
        dialog.setContentView(binding.getRoot());

        //获取dialog的window
        Window window = dialog.getWindow();
        if (window != null) {
            //设置dialog显示的位置 这里设置为底部位置
            window.setGravity(Gravity.BOTTOM);
            //设置弹出动画
            window.setWindowAnimations(R.style.bottomDialogWindowAnim);
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置dialog的宽
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置dialog的高
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //更新window的布局参数
            window.setAttributes(attributes);
        }
        //传入点击事件
        binding.setMyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.exportTextPdf:
                        // Hands the outline export to the fragment instead of writing a file here.
                        nowFragment.gotoOutLine(true);
                        break;
                    case R.id.exportJpg:
                        // The returned path is both shown in the toast and given to toShare, which
                        // offers that file to other apps.
                        String imgPath = FileUtils.saveBitmap(saveView, fileName);
                        ToastUtils.showShortToast("已导出至手机存储目录：" + imgPath);
                        toShare(v.getContext(), imgPath);
                        break;
                    case R.id.exportPdf:
                        {
                            // imgTransformPdf takes a list of views; only the captured view is
                            // placed in it. The braces keep list and path local to this case.
                            List<View> list = new ArrayList<>();
                            list.add(saveView);
                            String path = FileUtils.imgTransformPdf(list, fileName);
                            ToastUtils.showShortToast("已导出至手机存储目录：" + path);
                            toShare(v.getContext(), path);
                        }
                        break;
                    case R.id.exportText:
                        // getBytes encodes the text with the platform default charset, and the
                        // file gets a .txt extension in a fixed directory.
                        FileUtils.shareNodeFile(context,true, "/sdcard/com.gtfuhua.siweidaotugongju/text/", fileName, txt.getBytes(), ".txt");
                        break;
                    case R.id.exportXMind:
                        // Same route as the text export, but with the node data from setContent
                        // and a .xm extension.
                        FileUtils.shareNodeFile(context,true, "/sdcard/com.gtfuhua.siweidaotugongju/text/", fileName, nodeStr.getBytes(), ".xm");
                        break;
                }
                // Runs after every option, and after a click on any other bound view, so the sheet
                // always closes.
                dialog.dismiss();
            }
        });
        return this;
    }


    public ExportBottomDialog setData(View saveView, String fileName) {
        this.saveView = saveView;
        this.fileName = fileName;
        return this;
    }

    public ExportBottomDialog setNowFragment(MindFragment fragment) {
        this.nowFragment = fragment;
        return this;
    }


    public ExportBottomDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public ExportBottomDialog setContent(String node) {
        nodeStr = node;
        return this;
    }

    public ExportBottomDialog setTxt(String txt) {
        this.txt = txt;
        return this;
    }

    private void toShare(Context context, String path) {
        try {
            File file = new File(path);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= 24) {
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, "com.gtfuhua.siweidaotugongju.fileprovider", file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            // ACTION_SEND needs a type, and the chooser lists only apps that accept the type
            // FileUtils reports for this file.
            String type = FileUtils.getMIMEType(file);
            shareIntent.setType(type);
            context.startActivity(Intent.createChooser(shareIntent, ""));
        } catch (Exception e) {
            // Any failure while building or launching the share is printed and swallowed, so the
            // user sees only the earlier toast.
            e.printStackTrace();
        }

    }
}
