/*
 * Runs the feedback form: the user picks one of five feedback types, enters a title and content,
 * attaches photos chosen through Matisse, and submits. On submit, attached photos are first
 * uploaded to an OSS bucket in one batch. The URLs of the photos that uploaded are joined and sent
 * with the text through addSuggestData, and with no photos the text goes straight there. One
 * ProgressDialog, held in a field, spans the submission and is dismissed when the upload or
 * request ends. Photo picks return through onActivityResult: request code 114 adds images, and 115
 * replaces the image at mCurrentPosition.
 */
package com.tallaria.siweidaotu.ui.feedback;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelActivity;
import com.tallaria.siweidaotu.databinding.ActivityFeedbackNewBinding;
import com.tallaria.siweidaotu.ui.feedback.tool.AliOssBatchPicUtils;
import com.tallaria.siweidaotu.ui.feedback.tool.CommonUtils;
import com.tallaria.siweidaotu.ui.feedback.tool.FeedType;
import com.tallaria.siweidaotu.ui.feedback.tool.MatisseUtil;
import com.tallaria.siweidaotu.ui.feedback.tool.PicInfo;
import com.tallaria.siweidaotu.ui.feedback.tool.UriTool;
import com.tallaria.siweidaotu.utils.HttpHelper;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.MD5Tools;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Registered with ARouter under this path, so other screens can open it by route rather than by
 * class.
 */
@Route(path = "/feedback/new/act")
public class FeedbackNewActivity extends BaseNoModelActivity<ActivityFeedbackNewBinding> implements View.OnClickListener {

    private FeedTypeAdapter mTypeAdapter;
    private FeedImgAddAdapter mImageAddAdapter;
    /**
     * Index of the image tile tapped for replacement; it is read back when the single-photo pick
     * (code 115) returns.
     */
    private int mCurrentPosition;
    /**
     * Backs the type grid; after any tap exactly one entry is checked, and the first starts
     * checked.
     */
    private List<FeedType> mTypeList = new ArrayList<>();
    /**
     * Shared by onClick and the request callbacks; each path that ends a submission dismisses it
     * and sets the field to null.
     */
    private ProgressDialog progressDialog;
    /**
     * Name/path pairs for the current upload; cleared and rebuilt on each submit that has images.
     */
    private List<PicInfo> mPicInfos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_new;
    }


    /**
     * Uses mTypeAdapter, so it relies on initView having created the adapter before this runs.
     */
    @Override
    protected void initData() {
        mTypeList.add(new FeedType("程序BUG", true));
        mTypeList.add(new FeedType("内容建议", false));
        mTypeList.add(new FeedType("网络问题", false));
        mTypeList.add(new FeedType("功能建议", false));
        mTypeList.add(new FeedType("其他问题", false));
        mTypeAdapter.replaceData(mTypeList);
        mTypeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                //解决软键盘与底部输入框冲突问题
                .keyboardEnable(true)
                //指定状态栏颜色
                .statusBarColor(R.color.colorGreen)
                //状态栏颜色为亮色时，自动将状态栏文字设为深色
                .autoStatusBarDarkModeEnable(true, 0.2f)
                //避免布局内容与状态栏重叠
                .fitsSystemWindows(true)
                .init();
        titleBean.title.set("意见反馈");
        binding.setTitleBean(titleBean);
        binding.setMyClick(this);

        // Three-column grid of type choices.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(manager);
        mTypeAdapter = new FeedTypeAdapter(null);
        binding.recyclerView.setAdapter(mTypeAdapter);
        // Checks only the tapped type and unchecks the rest, keeping the single selection that
        // getSelectType reads at submit time.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mTypeList.size(); i++) {
                if (i == position) {
                    mTypeList.get(i).setChecked(true);
                } else {
                    mTypeList.get(i).setChecked(false);
                }
            }
            mTypeAdapter.notifyDataSetChanged();
        });

        GridLayoutManager picLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerViewPic.setLayoutManager(picLayoutManager);
        // Tapping an existing image saves its position and opens the picker for one photo under
        // code 115. Tapping the add tile passes the adapter's itemcount under code 114. 1113 is
        // the permission request code handled in onRequestPermissionsResult.
        mImageAddAdapter = new FeedImgAddAdapter(this, 3, null, new FeedImgAddAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                mCurrentPosition = position;
                MatisseUtil.GetPhoto(FeedbackNewActivity.this, 1, 1113, 115);
            }

            @Override
            public void OnAddItemClick(int itemcount) {
                MatisseUtil.GetPhoto(FeedbackNewActivity.this, itemcount, 1113, 114);
            }
        });
        binding.recyclerViewPic.setAdapter(mImageAddAdapter);
    }

    /**
     * Returns the first checked type, or the first entry when none is checked.
     */
    private FeedType getSelectType() {
        for (FeedType feedType : mTypeList) {
            if (feedType.isChecked()) {
                return feedType;
            }
        }
        return mTypeList.get(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                String title = binding.etTitle.getText().toString();
                String content = binding.etContent.getText().toString();
                // The title is required only while its field is shown, so a hidden title field
                // lets an empty title through.
                if (binding.etTitle.isShown() && Utils.isEmpty(title)) {
                    ToastUtils.showShortToast("反馈标题不能为空哦");
                    return;
                }
                if (Utils.isEmpty(content)) {
                    ToastUtils.showShortToast("反馈内容不能为空哦");
                    return;
                }

                // Closes a dialog still showing from an earlier submit, so only one is on screen.
                if (this.progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在提交中...");
                progressDialog.show();

                // With images, the text is submitted only after the batch upload reports back.
                // Without images, it is submitted at once with an empty image string.
                List<String> datas = mImageAddAdapter.getDatas();
                if (datas.size() > 0) {
                    mPicInfos.clear();
                    for (String path : datas) {
                        File file = new File(path);
                        // The object name is the MD5 of the submit time and the file's path, plus
                        // ".jpg", so files sharing a name do not overwrite each other.
                        mPicInfos.add(new PicInfo(MD5Tools.MD5(System.currentTimeMillis() + file.getAbsolutePath()) + ".jpg", path));
                    }
                    AliOssBean aliOssParam = Utils.getAliOssParam();
                    if (aliOssParam != null) {
                        // Only uploaded images are kept. If at least one succeeds, the feedback
                        // goes out with those URLs and the failed images are dropped. If none
                        // succeed, the submission stops here.
                        AliOssBatchPicUtils.getInstance(this).uploadBatchFile(aliOssParam.getBucketName(), mPicInfos, (successList, failureList) -> {
                            if (successList != null && successList.size() > 0) {
                                // Each URL is followed by a comma, so two images give "url1,url2,"
                                // with a trailing comma.
                                StringBuilder builder = new StringBuilder("");
                                for (PicInfo picInfo : successList) {
                                    builder.append(CommonUtils.getImgUrl(aliOssParam.getBucketName(), picInfo.getName()));
                                    builder.append(",");
                                }
                                addSuggestData(title, content, builder.toString());
                            } else {
                                if (this.progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                ToastUtils.showShortToast("图片上传失败");
                            }

                        });
                    } else {
                        // Without the store's settings no image can be uploaded.
                        progressDialog.dismiss();
                        progressDialog = null;
                        ToastUtils.showShortToast("图片上传失败");
                    }

                } else {
                    addSuggestData(title, content, "");
                }


                break;
        }
    }

    /**
     * Sends the form with the checked type's value; img_url is the comma-joined URL list or empty.
     * Each result callback dismisses the dialog before it reports.
     */
    private void addSuggestData(String title, String content, String img_url) {
        HttpHelper.addFeedback(title, content, getSelectType().getType(), img_url, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Dialog and toast work is posted through a main-looper Handler, so it runs on the
                // UI thread.
                new Handler(getMainLooper()).post(() -> {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    ToastUtils.showShortToast("反馈失败" + e.toString());
                });
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                // On server success the caller gets RESULT_OK and the screen closes. Otherwise the
                // server message is shown and the form stays open for another try.
                if (resultBean.isIssucc()) {
                    ToastUtils.showShortToast("反馈成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new Handler(getMainLooper()).post(() -> ToastUtils.showShortToast("反馈失败" + resultBean.getMsg()));
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                new Handler(getMainLooper()).post(() -> ToastUtils.showShortToast("反馈失败" + e.toString()));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // Code 114 comes from the add tile: each picked Uri becomes a file path, and all of
            // them are appended to the grid.
            if (requestCode == 114) {
                List<Uri> uris = Matisse.obtainResult(data);
                if (null != uris && uris.size() > 0) {
                    List<String> paths = new ArrayList<>();
                    for (Uri uri : uris) {
                        paths.add(UriTool.getFilePathByUri(this, uri));
                    }
                    mImageAddAdapter.AddDatas(paths);
                }
            } else if (requestCode == 115) {
                List<Uri> uris = Matisse.obtainResult(data);
                if (null != uris && uris.size() > 0) {
                    // Only the first picked Uri is used; it replaces the image at the position
                    // saved when the tile was tapped.
                    mImageAddAdapter.repeleceData(UriTool.getFilePathByUri(this, uris.get(0)), mCurrentPosition);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the picture permission request made with code 1113, whether it came from the
        // picker or from the re-request below.
        if (requestCode == 1113) {
            PermissionUtils.onRequestMorePermissionsResult(this, MatisseUtil.PICTURE_PERMISSION,
                    new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            ToastUtils.showShortToast("授权成功");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ToastUtils.showShortToast("授予此权限才能添加照片哦,点击确定继续授权。");
                            // After a plain denial the same request is made again, so the prompt
                            // repeats until the user grants it or denies it with don't-ask-again.
                            PermissionUtils.requestMorePermissions(FeedbackNewActivity.this,
                                    MatisseUtil.PICTURE_PERMISSION,
                                    1113);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ToastUtils.showShortToast("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                            // Once the user has chosen not to be asked again, the system settings
                            // page for the app is the remaining way to grant it.
                            PermissionUtils.toAppSetting(FeedbackNewActivity.this);
                        }
                    });
        }
    }

}
