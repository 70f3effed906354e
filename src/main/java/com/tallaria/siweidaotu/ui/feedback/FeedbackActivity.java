/*
 * Loads one feedback through HttpHelper.getFeedbackDetail, using the serviceId extra, and fills
 * the header texts and two lists from the answer. Tapping a picture sends the whole picture list
 * as JSON, plus the tapped index, to the picture viewer. The reply button opens the reply form
 * with request code 122. When that form returns RESULT_OK, getData runs again and the lists are
 * replaced with the fresh answer.
 */
package com.tallaria.siweidaotu.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelActivity;
import com.tallaria.siweidaotu.databinding.ActivityFeedbackBinding;
import com.tallaria.siweidaotu.utils.HttpHelper;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One feedback: its title, text, pictures and time, then the conversation under it. The reply
 * button opens the reply form; the screen reloads when a reply was sent.
 */
@Route(path = "/feedback/act")
public class FeedbackActivity extends BaseNoModelActivity<ActivityFeedbackBinding> implements View.OnClickListener {

    /**
     * Extra key for the feedback id, read both here and by the reply form.
     */
    public static final String SERVICE_ID = "serviceId";

    private int serviceId;
    private FeedImgShowAdapter mImgAdapter;
    private FeedReplyAdapter mReplyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true).statusBarColor(R.color.colorGreen).autoStatusBarDarkModeEnable(true, 0.2f).fitsSystemWindows(true).init();
        titleBean.title.set("反馈详情");
        binding.setTitleBean(titleBean);
        binding.setMyClick(this);

        // Both adapters start with no data; replaceData fills them once the detail arrives.
        mImgAdapter = new FeedImgShowAdapter(null);
        binding.picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.picRecyclerView.setAdapter(mImgAdapter);
        // Same hand-over as a reply's pictures: the whole list as JSON and the tapped index.
        mImgAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/feedback/img/show/act")
                .withInt(FeedImgShowActivity.IMG_POS, position)
                .withString(FeedImgShowActivity.IMG_DATAS, new Gson().toJson(mImgAdapter.getData()))
                .navigation());

        mReplyAdapter = new FeedReplyAdapter(null);
        binding.replyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for the reply list, so it takes no part in nested
        // scrolling with the views around it.
        binding.replyRecyclerView.setNestedScrollingEnabled(false);
        binding.replyRecyclerView.setAdapter(mReplyAdapter);
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, and that 0 is still sent as the id.
        serviceId = getIntent().getIntExtra(SERVICE_ID, 0);
        getData();
    }

    private void getData() {
        HttpHelper.getFeedbackDetail(serviceId, new BaseCallback<ServiceItemBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed request and an error answer show the same toast, and the screen keeps
                // what it showed before.
                ToastUtils.showShortToast("加载失败" + e.getMessage());
            }

            @Override
            public void onSuccess(Response response, ServiceItemBean item) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvContent.setText(item.getDescribe());
                binding.tvTime.setText(item.getAddtime());
                // A missing picture or reply list leaves that adapter as it was. On a first load
                // it stays empty; on a reload it keeps the earlier items.
                if (item.getImg() != null) {
                    mImgAdapter.replaceData(item.getImg());
                }
                if (item.getReplies() != null) {
                    mReplyAdapter.replaceData(item.getReplies());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtils.showShortToast("加载失败" + e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.replyBtn:
                // 122 is the request code onActivityResult checks to know the reply form has
                // finished.
                ARouter.getInstance().build("/feedback/reply/act")
                        .withInt(SERVICE_ID, serviceId)
                        .navigation(this, 122);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 122 && resultCode == RESULT_OK) {
            // Reloads the whole detail so the new reply shows in the list.
            getData();
        }
    }
}
