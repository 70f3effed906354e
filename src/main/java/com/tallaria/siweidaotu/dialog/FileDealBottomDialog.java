/*
 * Shows a bottom sheet of actions for one entry of a file list and carries each action out through
 * FileUtils or a follow-up dialog. The actions are rename, share, move, move to top level, delete
 * and save as. Callers chain Builder, then setData with the entry and its containing folder path,
 * optionally hasMoveRoot, then setCallbackListener and show. Every action builds the full path as
 * filePath plus "/" plus the entry's file name. The isFile and moveRoot observables are bound into
 * the layout, and after a rename, delete or save as succeeds, refresh is called so the caller can
 * reload its list.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.FileInfoBean;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.databinding.DialogBottomFileDealBinding;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

public class FileDealBottomDialog implements View.OnClickListener {
    public static final String TAG = "FileDealBottomDialog";

    private DialogBottomFileDealBinding binding;

    private Dialog dialog;

    private Activity context;

    private CallbackListener callbackListener;

    //是否是文件
    public ObservableBoolean isFile = new ObservableBoolean(false);
    //是否有顶层之分移动
    public ObservableBoolean moveRoot = new ObservableBoolean(false);

    /**
     * This is set by setData, and onClick reads it without a null check, so setData must run
     * before any button can be tapped.
     */
    private FileInfoBean fileInfoBean;

    private String filePath;

    public FileDealBottomDialog Builder(Activity context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_file_deal,null,false);
        dialog = new Dialog(context, R.style.MyDialogStyleBottom);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogWindowAnim); //添加动画
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        binding.setMyClick(this);
        // The layout is given the same ObservableBoolean objects that hasMoveRoot and setData
        // change later, so the views follow those changes without being rebound.
        binding.setVariable(BR.isFile,isFile);
        binding.setVariable(BR.moveRoot,moveRoot);
        return this;
    }

    public FileDealBottomDialog hasMoveRoot(boolean hasMoveRoot){
        moveRoot.set(hasMoveRoot);
        return this;
    }

    public FileDealBottomDialog setData(FileInfoBean fileInfoBean,String filePath){
        this.fileInfoBean = fileInfoBean;
        this.filePath = filePath;
        // isFile is derived once here from isDirectory, so a folder sets it false.
        isFile.set(!fileInfoBean.isDirectory());
        return this;
    }

    public FileDealBottomDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    public FileDealBottomDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // For a file, everything from the last dot onward is dropped, so "plan.v2.xm" becomes
        // "plan.v2"; a folder keeps its full name. This base name prefills rename and save as and
        // names the shared file.
        String fileName = fileInfoBean.isDirectory()?fileInfoBean.getFileName():fileInfoBean.getFileName().substring(0,fileInfoBean.getFileName().lastIndexOf("."));
        switch (v.getId()){
            case R.id.renameBtn:
                new EditCommonDialog().Builder(context)
                        .setTip("重命名").setTipText(fileName)
                        .setCallbackListener(new EditCommonDialog.CallbackListener() {
                            @Override
                            public void onClick(String value) {
                                String newFileName = value;
                                // Only files get the .xm suffix back, so renaming a file to
                                // "notes" yields "notes.xm", while a folder is renamed exactly as
                                // typed.
                                if (!fileInfoBean.isDirectory()){
                                    newFileName+=".xm";
                                }
                                // chageFileName receives the old full path and only the new name;
                                // its boolean result decides the toast and whether refresh runs.
                                if (FileUtils.chageFileName(context,filePath+"/"+fileInfoBean.getFileName(),newFileName)){
                                    if (callbackListener!=null){
                                        callbackListener.refresh();
                                    }
                                    ToastUtils.showShortToast("重命名成功");
                                }else {
                                    ToastUtils.showShortToast("重命名失败");
                                }
                            }

                            @Override
                            public void editError(int error) {
                                // Rename reports only the empty-name error; any other error code
                                // shows nothing.
                                if (error==EditCommonDialog.IS_NULL){
                                    ToastUtils.showShortToast("文件名不能为空");
                                }
                            }
                        })
                        .show();
                break;
            case R.id.shareBtn:
                // The entry is resolved through getFilePath and read as a string by
                // readFileSdcardFile. Its bytes are then handed to shareNodeFile together with the
                // base name and the .xm suffix.
                String readStr = FileUtils.getFilePath(context,filePath+"/"+fileInfoBean.getFileName());
                String conStr = FileUtils.readFileSdcardFile(context,readStr,true);
                FileUtils.shareNodeFile(context, true,"/sdcard/com.gtfuhua.siweidaotugongju/text/",
                        fileName, conStr.getBytes(),".xm");
                break;
            case R.id.moveBtn:
                // aodData records the entry's full path before the picker opens. The picker is
                // started for a result under MOVE_REQUEST_CODE, so the outcome returns to the
                // Activity's onActivityResult and is not handled in this class.
                FileUtils.aodData(true,filePath+"/"+fileInfoBean.getFileName());
                ARouter.getInstance().build("/select/file/act").withBoolean("selectDir",true).navigation(context,Constants.MOVE_REQUEST_CODE);
                break;
            case R.id.moveRootBtn:
                FileUtils.aodData(true,filePath+"/"+fileInfoBean.getFileName());
                // This works like moveBtn but also passes moveRoot true to the picker.
                ARouter.getInstance().build("/select/file/act").withBoolean("selectDir",true)
                        .withBoolean("moveRoot",true).navigation(context,Constants.MOVE_REQUEST_CODE);
                break;
            case R.id.deleteBtn:
                new CommonDialog()
                        .Builder(context)
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setMessage(fileInfoBean.isDirectory()?"删除文件夹及里面的文件？":"删除这个文件？")
                        .setCallbackListener(new CommonDialog.CallbackListener() {
                            @Override
                            public void onConfirm() {
                                // Deletion goes through removeToRecycleBin, and only a true result
                                // refreshes the list.
                                if (FileUtils.removeToRecycleBin(context,filePath+"/"+fileInfoBean.getFileName())){
                                    if (callbackListener!=null){
                                        callbackListener.refresh();
                                    }
                                    ToastUtils.showShortToast("删除成功");
                                }else {
                                    ToastUtils.showShortToast("删除失败");
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
                break;
            case R.id.saveAsBtn:
                new EditCommonDialog().Builder(context)
                        .setTip("另存为").setTipText(fileName)
                        .setCallbackListener(new EditCommonDialog.CallbackListener() {
                            @Override
                            public void onClick(String value) {
                                String newFileName = value;
                                // Unlike rename, .xm is appended here without checking
                                // isDirectory.
                                newFileName+=".xm";
                                // copyFile gets the source's full path and only the new name; its
                                // boolean result decides the toast and whether refresh runs.
                                if (FileUtils.copyFile(context,filePath+"/"+fileInfoBean.getFileName(),newFileName)){
                                    if (callbackListener!=null){
                                        callbackListener.refresh();
                                    }
                                    ToastUtils.showShortToast("操作成功");
                                }else {
                                    ToastUtils.showShortToast("操作失败");
                                }
                            }

                            @Override
                            public void editError(int error) {
                                if (error==EditCommonDialog.IS_NULL){
                                    ToastUtils.showShortToast("文件名不能为空");
                                }else if (error==EditCommonDialog.IS_SAME){
                                    ToastUtils.showShortToast("文件已经存在，请重新命名");
                                }
                            }
                        })
                        .show();
                break;
        }
        // This runs after every branch, so the sheet closes as soon as a follow-up dialog appears.
        // Those dialogs' callbacks still read fileInfoBean and filePath from this object.
        dialog.dismiss();
    }

    public interface CallbackListener {
        //刷新列表
        void refresh();
    }

}
