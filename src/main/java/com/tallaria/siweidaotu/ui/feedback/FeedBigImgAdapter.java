/*
 * Feeds a ViewPager with one ImageView per picture, made when the pager asks for a page and
 * removed when it drops it. Glide loads each picture from its stored file when the local image
 * store has one, and from its address otherwise.
 */
package com.tallaria.siweidaotu.ui.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.tallaria.siweidaotu.ui.feedback.tool.AliOssBatchPicUtils;

import java.io.File;
import java.util.List;

/**
 * One full-size page per feedback picture.
 */
public class FeedBigImgAdapter extends PagerAdapter {

    private final Context context;
    private final List<ImageBean> datas;

    public FeedBigImgAdapter(Context context, List<ImageBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public int getSize() {
        return datas.size();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the ImageView itself, so a page matches only
        // its own view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = datas.get(position).getUrl();
        File local = AliOssBatchPicUtils.getInstance(context).getLocalFile(url);
        Glide.with(context).load(local != null ? local : url).into(image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView of instantiateItem; the key is the view, so it can be removed
        // directly.
        container.removeView((View) object);
    }
}
