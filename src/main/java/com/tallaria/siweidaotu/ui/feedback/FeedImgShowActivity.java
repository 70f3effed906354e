/*
 * Shows a swipeable pager of feedback images, opened through its route with a start index and a
 * JSON array of ImageBean objects in the extras. initData parses the list, builds
 * FeedBigImgAdapter from it, jumps to the requested page and keeps the title counter in step with
 * the selected page. initView only styles the status bar and binds a placeholder title.
 */
package com.tallaria.siweidaotu.ui.feedback;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelActivity;
import com.tallaria.siweidaotu.databinding.ActivityFeedImgShowBinding;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

@Route(path = "/feedback/img/show/act")
public class FeedImgShowActivity extends BaseNoModelActivity<ActivityFeedImgShowBinding> {

    /**
     * These are the extra keys read here; FeedReplyAdapter fills them with the tapped index and
     * gson.toJson of that reply's image list.
     */
    public static final String IMG_POS = "pos";
    public static final String IMG_DATAS = "datas";

    private int mPosition = 0;
    private FeedBigImgAdapter mAdapter;

    @Override
    protected void initData() {
        mPosition = getIntent().getIntExtra(IMG_POS, 0);
        List<ImageBean> datas = GsonUtils.getFromList(getIntent().getStringExtra(IMG_DATAS), ImageBean.class);
        // The counter is 1-based, so pos 0 with 3 images reads (1/3).
        titleBean.title.set("图片展示(" + (mPosition + 1) + "/" + datas.size() + ")");

        mAdapter = new FeedBigImgAdapter(this, datas);

        binding.viewPager.setAdapter(mAdapter);
        // An index past the end falls back to the first page, e.g. pos 5 with 3 images opens page
        // 0.
        binding.viewPager.setCurrentItem(mPosition < datas.size() ? mPosition : 0);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                titleBean.title.set("图片展示(" + (position + 1) + "/" + mAdapter.getSize() + ")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(true).statusBarColor(R.color.colorGreen).autoStatusBarDarkModeEnable(true, 0.2f).fitsSystemWindows(true).init();

        titleBean.title.set("图片展示(0/0)");
        binding.setTitleBean(titleBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_img_show;
    }
}
