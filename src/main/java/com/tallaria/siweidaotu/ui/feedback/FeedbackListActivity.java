/*
 * Lists the user's feedback tickets 20 per page, with pull-to-refresh reloading from page 1 and
 * load-more fetching the next page through HttpHelper.getFeedbackList. mCurrentPage is the only
 * paging state and is shared between successive getData calls; each request's callbacks also
 * manage the single progressDialog. Tapping a ticket opens the feedback detail route with its
 * serviceId, and feedbackBtn opens the new-feedback route. Both are started for result with
 * request code 121, and returning from either reloads the list from page 1.
 */
package com.tallaria.siweidaotu.ui.feedback;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelActivity;
import com.tallaria.siweidaotu.databinding.ActivityFeedbackListBinding;
import com.tallaria.siweidaotu.utils.HttpHelper;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

@Route(path = "/feedback/list/act")
public class FeedbackListActivity extends BaseNoModelActivity<ActivityFeedbackListBinding> implements View.OnClickListener {

    /**
     * This is the page last requested, starting at 1. Refresh resets it, load-more advances it,
     * and a failed load-more steps it back so a retry asks for the same page.
     */
    private int mCurrentPage = 1;
    /**
     * At most one dialog is kept, because every callback dismisses and nulls it before doing
     * anything else.
     */
    private ProgressDialog progressDialog;
    private FeedbackListAdapter mAdapter;

    @Override
    protected void initData() {
        // The first load is a refresh, so it also decides whether the no-data layout shows.
        getData(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true).statusBarColor(R.color.colorGreen).autoStatusBarDarkModeEnable(true, 0.2f).fitsSystemWindows(true).init();

        titleBean.title.set("反馈列表");
        binding.setTitleBean(titleBean);
        binding.setMyClick(this);

        // The adapter starts without data; getData fills it with replaceData on refresh and
        // addData on load-more.
        mAdapter = new FeedbackListAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(mAdapter);

        binding.pullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getData(true);
            }

            @Override
            public void loadMore() {
                getData(false);
            }
        });

        // The route is resolved by hand so its destination class can be launched with
        // startActivityForResult, carrying the serviceId extra. A stale position or a route that
        // cannot be resolved lands in the catch and only shows a toast.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                int serviceId = mAdapter.getData().get(position).getId();
                Postcard postcard = ARouter.getInstance().build("/feedback/act").withInt("serviceId", serviceId);
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(this, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent, 121);
            } catch (Exception e) {
                ToastUtils.showShortToast("当前item无效，请刷新重试");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }


    @Override
    public void onClick(View v) {
        // Only feedbackBtn is handled; other clicks fall through the switch.
        switch (v.getId()) {
            case R.id.feedbackBtn:
                Postcard postcard = ARouter.getInstance().build("/feedback/new/act");
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(this, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent, 121);
                break;
        }
    }

    /**
     * When refreshType is true the list reloads from page 1; when false the next page of 20 is
     * requested. The page number is advanced before the request is sent, and stepped back when a
     * load-more fails.
     */
    private void getData(boolean refreshType) {
        // For example, on page 3 a load-more requests page 4, while a refresh always requests page
        // 1.
        if (refreshType) {
            mCurrentPage = 1;
        } else {
            mCurrentPage++;
        }

        HttpHelper.getFeedbackList(mCurrentPage, 20, new BaseCallback<ListResultBean<ServiceItemBean>>() {
            @Override
            public void onRequestBefore() {
                // Closing any dialog left by an earlier request keeps overlapping requests from
                // stacking dialogs.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                progressDialog = new ProgressDialog(FeedbackListActivity.this);
                progressDialog.setMessage("正在查询...");
                progressDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                // Undoing the advance made before the request means the next load-more retries the
                // failed page instead of skipping it.
                if (!refreshType) {
                    mCurrentPage--;
                }

                // The same callback serves both refresh and load-more, so both indicators are
                // ended.
                binding.pullToRefresh.finishRefresh();
                binding.pullToRefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(Response response, ListResultBean<ServiceItemBean> listResultBean) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                binding.pullToRefresh.finishRefresh();
                binding.pullToRefresh.finishLoadMore();

                if (refreshType) {
                    // A null result, null items and an empty list all count as empty: the list is
                    // cleared and the no-data layout is shown.
                    if (listResultBean != null && listResultBean.getItems() != null && listResultBean.getItems().size() > 0) {
                        mAdapter.replaceData(listResultBean.getItems());
                        binding.noDataLayout.setVisibility(View.GONE);
                    } else {
                        mAdapter.replaceData(new ArrayList<>());
                        binding.noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty next page leaves the loaded rows in place and only shows a toast.
                    if (listResultBean != null && listResultBean.getItems() != null && listResultBean.getItems().size() > 0) {
                        mAdapter.addData(listResultBean.getItems());
                        binding.noDataLayout.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showShortToast("没有更多数据了");
                        binding.noDataLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                if (!refreshType) {
                    mCurrentPage--;
                }

                binding.pullToRefresh.finishRefresh();
                binding.pullToRefresh.finishLoadMore();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so coming back from either screen, even by cancelling,
        // reloads page 1.
        if (requestCode == 121) {
            getData(true);
        }
    }
}
