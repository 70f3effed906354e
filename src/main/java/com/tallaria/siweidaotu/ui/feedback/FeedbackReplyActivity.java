/*
 * Collects a reply's text and pictures and sends them to HttpHelper.addReply for the serviceId
 * extra. Pictures are picked through MatisseUtil, with request code 114 to add and 115 to replace
 * one. onActivityResult turns the returned URIs into file paths for FeedImgAddAdapter. On submit,
 * any pictures go through AliOssBatchPicUtils first, and their addresses are joined into one
 * string for the reply. A progress dialog stays up from submit until the send ends, whichever way
 * it ends.
 */
package com.tallaria.siweidaotu.ui.feedback;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.MD5Tools;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelActivity;
import com.tallaria.siweidaotu.databinding.ActivityFeedbackReplyBinding;
import com.tallaria.siweidaotu.ui.feedback.tool.AliOssBatchPicUtils;
import com.tallaria.siweidaotu.ui.feedback.tool.CommonUtils;
import com.tallaria.siweidaotu.ui.feedback.tool.MatisseUtil;
import com.tallaria.siweidaotu.ui.feedback.tool.PicInfo;
import com.tallaria.siweidaotu.ui.feedback.tool.UriTool;
import com.tallaria.siweidaotu.utils.HttpHelper;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The reply form of one feedback: text and up to three pictures, sent the way new feedback is
 * (pictures to the image store first). RESULT_OK tells the detail screen to reload.
 */
@Route(path = "/feedback/reply/act")
public class FeedbackReplyActivity extends BaseNoModelActivity<ActivityFeedbackReplyBinding> implements View.OnClickListener {

    private int serviceId;
    /**
     * The cell tapped for replacement. It is set before the picker opens and read when result 115
     * returns.
     */
    private int mCurrentPosition;
    private FeedImgAddAdapter mImageAddAdapter;
    /**
     * At most one dialog exists at a time; dismissProgress closes it and clears this field.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_reply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true).statusBarColor(R.color.colorGreen).autoStatusBarDarkModeEnable(true, 0.2f).fitsSystemWindows(true).init();
        titleBean.title.set("回复");
        binding.setTitleBean(titleBean);
        binding.setMyClick(this);

        binding.recyclerViewPic.setLayoutManager(new GridLayoutManager(this, 3));
        // At most three pictures; the add cell disappears once three are held.
        mImageAddAdapter = new FeedImgAddAdapter(this, 3, null, new FeedImgAddAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                mCurrentPosition = position;
                // One picture replaces the tapped one. 1113 is the code checked in
                // onRequestPermissionsResult.
                MatisseUtil.GetPhoto(FeedbackReplyActivity.this, 1, 1113, 115);
            }

            @Override
            public void OnAddItemClick(int itemcount) {
                // The picker may return as many pictures as still fit, which is the count the add
                // cell reports.
                MatisseUtil.GetPhoto(FeedbackReplyActivity.this, itemcount, 1113, 114);
            }
        });
        binding.recyclerViewPic.setAdapter(mImageAddAdapter);
    }

    @Override
    protected void initData() {
        // Set by FeedbackActivity under the same key; 0 when absent.
        serviceId = getIntent().getIntExtra(FeedbackActivity.SERVICE_ID, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                String content = binding.etContent.getText().toString();
                // Text made only of spaces counts as empty, so nothing is sent and no dialog
                // appears.
                if (Utils.isEmpty(content.trim())) {
                    ToastUtils.showShortToast("回复内容不能为空哦");
                    return;
                }
                // Any dialog left from an earlier tap is closed before a new one is made, so none
                // stays on screen without a reference.
                dismissProgress();
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在提交中...");
                progressDialog.show();

                List<String> datas = mImageAddAdapter.getDatas();
                // With no pictures, the reply goes out at once with an empty image string.
                if (datas.isEmpty()) {
                    sendReply(content, "");
                    return;
                }
                AliOssBean aliOssParam = Utils.getAliOssParam();
                // Without store parameters every picture would fail the upload anyway, so the
                // dialog is closed and nothing is sent.
                if (aliOssParam == null) {
                    dismissProgress();
                    ToastUtils.showShortToast("图片上传失败");
                    return;
                }
                List<PicInfo> picInfos = new ArrayList<>();
                for (String path : datas) {
                    // The stored name is MD5Tools.MD5 applied to the current time joined with the
                    // file's absolute path, with .jpg added.
                    picInfos.add(new PicInfo(MD5Tools.MD5(System.currentTimeMillis() + new File(path).getAbsolutePath()) + ".jpg", path));
                }
                AliOssBatchPicUtils.getInstance(this).uploadBatchFile(aliOssParam.getBucketName(), picInfos, (successList, failureList) -> {
                    // Every picture must arrive: a reply is not sent with some of them missing.
                    if (!failureList.isEmpty()) {
                        dismissProgress();
                        ToastUtils.showShortToast("图片上传失败");
                        return;
                    }
                    // Addresses are joined with a trailing comma; for example, two pictures give
                    // "url1,url2,".
                    StringBuilder builder = new StringBuilder();
                    for (PicInfo picInfo : successList) {
                        builder.append(CommonUtils.getImgUrl(aliOssParam.getBucketName(), picInfo.getName())).append(",");
                    }
                    sendReply(content, builder.toString());
                });
                break;
        }
    }

    private void sendReply(String content, String imgUrls) {
        HttpHelper.addReply(serviceId, content, imgUrls, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                dismissProgress();
                ToastUtils.showShortToast("回复失败" + e.getMessage());
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                dismissProgress();
                // Only an answer flagged as successful closes the form. Any other answer leaves
                // the text and pictures in place for another try.
                if (resultBean != null && resultBean.isIssucc()) {
                    ToastUtils.showShortToast("回复成功");
                    // RESULT_OK makes FeedbackActivity reload the detail.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShortToast("回复失败" + (resultBean == null ? "" : resultBean.getMsg()));
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                dismissProgress();
                ToastUtils.showShortToast("回复失败" + e.getMessage());
            }
        });
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next submit always
        // starts with no dialog held.
        progressDialog = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = Matisse.obtainResult(data);
        if (uris.isEmpty()) {
            return;
        }
        if (requestCode == 114) {
            List<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                paths.add(UriTool.getFilePathByUri(this, uri));
            }
            // AddDatas skips null paths and stops adding once three are held.
            mImageAddAdapter.AddDatas(paths);
        } else if (requestCode == 115) {
            // Only the first URI is used, at the cell saved in mCurrentPosition; repeleceData
            // ignores a null path.
            mImageAddAdapter.repeleceData(UriTool.getFilePathByUri(this, uris.get(0)), mCurrentPosition);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1113 is the code passed to MatisseUtil.GetPhoto above. The outcome only shows a toast,
        // so the picker opens on the user's next tap.
        if (requestCode == 1113) {
            PermissionUtils.onRequestMorePermissionsResult(this, MatisseUtil.PICTURE_PERMISSION,
                    new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            ToastUtils.showShortToast("授权成功");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ToastUtils.showShortToast("授予此权限才能添加照片哦");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ToastUtils.showShortToast("您已经拒绝授权，无法添加照片，请在设置中开启授权");
                        }
                    });
        }
    }
}
