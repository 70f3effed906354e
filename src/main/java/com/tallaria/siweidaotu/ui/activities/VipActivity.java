/*
 * Shows the VIP plans, takes payment through Alipay or WeChat, and refreshes membership after a
 * successful Alipay payment. initData loads the goods list, sorts it by price and fills three plan
 * tiles. Tapping a tile selects it, updates the total and starts payment at once; the pay button
 * pays for the current selection. ToPay posts an order and runs the Alipay SDK on a worker thread
 * whose result returns through mHandler, while WX_ZF posts an order and hands the signed request
 * to the WeChat SDK. A 9000 Alipay status triggers updataVip, which saves the new data and reruns
 * onResume to redraw the expiry.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.databinding.ActivityVipBinding;
import com.tallaria.siweidaotu.ui.viewModel.VipViewModel;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ApliyBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.OdResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.PayResult;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

@Route(path = "/vip/center/act")
public class VipActivity extends BaseActivity<ActivityVipBinding, VipViewModel> implements View.OnClickListener {
    /**
     * Message code that tags Alipay results posted from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected int initVariableId() {
        return 12;
    }

    /**
     * Position in the sorted gds list of the plan being bought. Only payClick sets it, so the pay
     * button buys the last tile tapped, or position 0 before any tap.
     */
    private int index = 0;
    /**
     * 0 selects Alipay and 1 WeChat; ToPay or WX_ZF is chosen from this value.
     */
    private int method = 0;//支付方式
    private UpdateBean updateBean;
    /**
     * Goods sorted by descending price; positions 0, 1 and 2 feed the permanent, three-month and
     * one-month tiles.
     */
    private List<Gds> gds = new ArrayList<>();

    @Override
    protected void showError(Object errorMsg) {

    }

    /**
     * Fetches fresh update data after payment. On success it saves the whole response under
     * "app_update", copies its vip part into Constants.vip and saves that as "vip", then calls
     * onResume to redraw the header and expiry text. Errors and failures are ignored.
     */
    protected void updataVip() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, UpdateBean o) {
                if (o != null && o.getIssucc()) {
                    Gson gson = new Gson();
                    SpUtils.getInstance().putString("app_update", gson.toJson(o));
                    Constants.vip = o.getVip();
                    SpUtils.getInstance().putString("vip", gson.toJson(Constants.vip));
                    onResume();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }


    @Override
    protected void initData() {
        List<Gds> allGds = DataSaveUtils.getInstance().getAllGds();
        if (null != allGds && allGds.size() > 0) {
            gds.addAll(allGds);
            // Descending price order puts the dearest plan first, e.g. prices "18", "98", "38"
            // sort to 98, 38, 18. Prices are strings parsed as doubles, so a non-numeric price
            // throws.
            Collections.sort(gds, new Comparator<Gds>() {
                @Override
                public int compare(Gds o1, Gds o2) {
                    return new Double(o2.getPrice()).compareTo(new Double(o1.getPrice()));
                }
            });

            //判断是否展示微信支付
            if (wxID(DataSaveUtils.getInstance().getUpdate()) && allGds.get(0).getPayway().indexOf("1") != -1) {
                binding.wechatLayout.setVisibility(View.VISIBLE);
            } else {
                binding.wechatLayout.setVisibility(View.GONE);
            }

            // The three tiles read indexes 0 to 2, so this block needs at least three goods.
            // Prices show as truncated integers, e.g. "29.9" displays as 29, and the original
            // price is struck through.
            binding.permanentVipText.setText(gds.get(0).getName());
            binding.permanentVipPrice.setText("" + (int) Double.parseDouble(gds.get(0).getPrice()));
            binding.permanentVipOldPrice.setText("原价￥" + (int) Double.parseDouble(gds.get(0).getOriginal()));
            binding.permanentVipOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            binding.threeMonthsVipText.setText(gds.get(1).getName());
            binding.threeMonthsVipPrice.setText("" + (int) Double.parseDouble(gds.get(1).getPrice()));
            binding.threeMonthsVipOldPrice.setText("原价￥" + (int) Double.parseDouble(gds.get(1).getOriginal()));
            binding.threeMonthsVipOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            binding.oneMonthsVipText.setText(gds.get(2).getName());
            binding.oneMonthsVipPrice.setText("" + (int) Double.parseDouble(gds.get(2).getPrice()));
            binding.oneMonthsVipOldPrice.setText("原价￥" + (int) Double.parseDouble(gds.get(2).getOriginal()));
            binding.oneMonthsVipOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        updateBean = DataSaveUtils.getInstance().getUpdate();
        // The total for the first tile is shown by default, matching the selectTime(0) highlight
        // set in initView.
        setPayPrice(0);
    }

    private void setPayPrice(int index) {
        // The total shows the raw price string while the saving is the truncated difference, e.g.
        // original "68" and price "29.9" give 38.1, shown as 已优惠38.
        binding.totalPriceText.setText("￥" + gds.get(index).getPrice());
        binding.preferentialText.setText("已优惠" + (int) (Double.parseDouble(gds.get(index).getOriginal()) - Double.parseDouble(gds.get(index).getPrice())));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
        binding.setMyClick(this);
        // Starts with the first, most expensive tile and Alipay highlighted; no payment is started
        // here.
        selectTime(0);
        selectMethod();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged-in users with login_type 1 see their nickname and others see their phone number;
        // the avatar falls back to the app logo when loading fails.
        if (SpUtils.getInstance().getBoolean("is_login")) {
            if (SpUtils.getInstance().getInt("login_type") == 1) {
                binding.nickNameText.setText(SpUtils.getInstance().getString("nick_name"));
            } else {
                binding.nickNameText.setText(SpUtils.getInstance().getString("login_phone"));
            }
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.logo);
            Glide.with(this).load(Utils.getUserHead()).apply(options).into(binding.headerView);
        } else {
            Glide.with(this).load(R.mipmap.logo).into(binding.headerView);
        }
        if (!DataSaveUtils.getInstance().isVip()) {
            binding.vipTipText.setText(R.string.vip_tip_1);
        } else {
            // Only the text before the first space of the stored expiry time is shown, so a "date
            // time" value displays as just its date.
            binding.vipTipText.setText("会员到期时间：" + DataSaveUtils.getInstance().getVip().getTime().split(" ")[0]);
        }
    }

    @Override
    protected VipViewModel initViewModel() {
        return ViewModelProviders.of(this).get(VipViewModel.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping a plan tile highlights it, updates the totals and immediately starts payment
            // with the current method; the tile ids map to sorted positions 2, 1 and 0.
            case R.id.oneMonthsBg:
                selectTime(2);
                setPayPrice(2);
                payClick(2);
                break;
            case R.id.threeMonthsBg:
                selectTime(1);
                setPayPrice(1);
                payClick(1);
                break;
            case R.id.permanentBg:
                selectTime(0);
                setPayPrice(0);
                payClick(0);
                break;
            case R.id.zfbLayout:
                method = 0;
                selectMethod();
                break;
            case R.id.wechatLayout:
                method = 1;
                selectMethod();
                break;
            case R.id.payBtn:
                // The pay button buys the plan at index; any exception thrown while starting
                // payment becomes a failure toast.
                try {
                    if (method == 0) {
                        ToPay();
                    } else {
                        WX_ZF();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.headerView:
                // The avatar only acts when the user is logged out, sending them to login.
                if (!SpUtils.getInstance().getBoolean("is_login")) {
                    ARouter.getInstance().build("/login/act").navigation();
                    Toast.makeText(this, "您还未登录，请先登录。", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void selectMethod() {
        binding.zfbCheck.setSelected(method == 0);
        binding.wechatCheck.setSelected(method == 1);
    }

    private void payClick(int i) {
        try {
            // index is set before ordering so that the pay button later repeats the same plan.
            index = i;
            Log.e("请求", "当前GID为" + gds.get(index).getGid());
            if (method == 0) {
                ToPay();
            } else {
                WX_ZF();
            }
        } catch (Exception e) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
        }
    }

    public void ToPay() {
        // When the named switch is on, payment requires login; when it is off, the order is placed
        // without a login check.
        if (Constants.isOpenBySwt("M3742821") && !SpUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/act").navigation();
            Toast.makeText(this, "您还未登录，请先登录。", Toast.LENGTH_LONG).show();
        } else {
            HttpUtils.getInstance().postOrder(1, gds.get(index).getGid(), 0, 2, new BaseCallback<ApliyBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, ApliyBean apliyBean) {
                    // An unsuccessful HTTP response or a missing body ends silently; a server-side
                    // refusal shows the server's message.
                    if (!response.isSuccessful() || apliyBean == null) {
                        return;
                    }
                    if (apliyBean.isIssucc()) {
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                        // the result map is posted to mHandler, to be handled on the thread that
                        // created the handler.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(VipActivity.this);
                            String orderStr = apliyBean.getPackage_str();
                            Map<String, String> result = alipay.payV2(orderStr, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        Toast.makeText(VipActivity.this, apliyBean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    Toast.makeText(VipActivity.this, "支付失败", Toast.LENGTH_LONG).show();

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    Toast.makeText(VipActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public void WX_ZF() {
        if (Constants.isOpenBySwt("M3742821") && !SpUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/act").navigation();
            Toast.makeText(this, "您还未登录，请先登录。", Toast.LENGTH_LONG).show();
            return;
        }
        // The order is placed only after the WeChat app is found, so no order is created when the
        // app is missing.
        if (!isWXAppInstalledAndSupported(this)) {
            Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_LONG).show();
            return;
        }
        HttpUtils.getInstance().PostOdOrder(1, gds.get(index).getGid(), 0, 1, new BaseCallback<OdResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, OdResultBean o) {
                // A null body does nothing and a refusal shows the server message. On success the
                // app id from the response is registered, and every PayReq field, including the
                // signature, is filled from the server's order before the request is sent to
                // WeChat.
                if (o != null && !o.isIssucc()) {
                    ToastUtils.showShortToast(o.getMsg());
                    return;
                }
                if (o != null && o.isIssucc()) {
                    IWXAPI api = WXAPIFactory.createWXAPI(VipActivity.this, o.getAppid(), false);
                    api.registerApp(o.getAppid());

                    PayReq payReq = new PayReq();
                    payReq.appId = o.getAppid();
                    payReq.partnerId = o.getPartnerId();
                    payReq.prepayId = o.getPrepayid();
                    payReq.nonceStr = o.getNonce_str();
                    payReq.timeStamp = o.getTimestramp();
                    payReq.packageValue = o.getPackage_str();
                    payReq.sign = o.getSign();
                    api.sendReq(payReq);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                Toast.makeText(VipActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Toast.makeText(VipActivity.this, "支付失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Walks every installed package and returns true on the first whose name is "com.tencent.mm",
     * the WeChat package; the parameter is used only for its PackageManager.
     */
    public boolean isWXAppInstalledAndSupported(Activity mContext) {
        // 判断是否安装微信客户端
        PackageManager packageManager = mContext.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Marks the background, name, price, currency symbol and old price of exactly one tile as
     * selected: 0 is permanent, 1 three months, 2 one month. Any other value clears all three
     * tiles.
     */
    private void selectTime(int index) {
        binding.permanentBg.setSelected(index == 0);
        binding.permanentVipText.setSelected(index == 0);
        binding.permanentVipPrice.setSelected(index == 0);
        binding.symbol1.setSelected(index == 0);
        binding.permanentVipOldPrice.setSelected(index == 0);
        binding.threeMonthsBg.setSelected(index == 1);
        binding.threeMonthsVipText.setSelected(index == 1);
        binding.threeMonthsVipPrice.setSelected(index == 1);
        binding.symbol2.setSelected(index == 1);
        binding.threeMonthsVipOldPrice.setSelected(index == 1);
        binding.oneMonthsBg.setSelected(index == 2);
        binding.oneMonthsVipText.setSelected(index == 2);
        binding.oneMonthsVipPrice.setSelected(index == 2);
        binding.symbol3.setSelected(index == 2);
        binding.oneMonthsVipOldPrice.setSelected(index == 2);
    }

    /**
     * True only when the update data, its config and a non-empty WeChat id all exist; the
     * parameter shadows the field of the same name.
     */
    public boolean wxID(UpdateBean updateBean) {
        if (null == updateBean) {
            return false;
        }
        if (null == updateBean.getConfig()) {
            return false;
        }
        return !TextUtils.isEmpty(updateBean.getConfig().getWxid());
    }

    /**
     * Created on the main thread when the activity is built, so its no-argument Handler delivers
     * messages there, which lets the Alipay result update the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only the resultStatus string decides the outcome: 9000 alone refreshes
                    // membership, and 8000 and 6004 both report processing.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultInfo) {
                        case "9000"://支付成功
                            updataVip();
                            break;
                        case "8000":// 正在处理中
                        case "6004":// 正在处理中
                            ToastUtils.showShortToast("正在处理中");
                            break;
                        case "4000":// 订单支付失败
                            ToastUtils.showShortToast("订单支付失败");
                            break;
                        case "5000":// 重复请求
                            ToastUtils.showShortToast("重复请求");
                            break;
                        case "6001":// 用户中途取消
                            ToastUtils.showShortToast("已取消支付");
                            break;
                        case "6002":// 网络连接出错
                            ToastUtils.showShortToast("网络连接出错");
                            break;
                        default://其它支付错误
                            ToastUtils.showShortToast("支付失败");
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
