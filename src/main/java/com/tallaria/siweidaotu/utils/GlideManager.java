/*
 * Loads images into ImageViews with Glide from strings, files or Uris, as plain, rounded-corner or
 * circular pictures. Every loader logs and returns when its source is null. The string and file
 * loaders cache on disk with DiskCacheStrategy.ALL, while the Uri loader uses neither memory nor
 * disk cache. Glide.with(context) ties each request to that context's lifecycle, and clear cancels
 * whatever a view was loading.
 */
package com.tallaria.siweidaotu.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideManager {
    public static final String TAG = "glideManager";

    public static void loadImage(Context context, String url, ImageView view) {
        if (url == null) {
            Log.e(TAG, "图片地址为null");
            return;
        }
        RequestOptions options;
        // Both branches build the same options, so http and https strings load exactly like any
        // other string.
        if (url.contains("http:") || url.contains("https:")) {
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        } else {
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        // asDrawable keeps animated sources such as GIFs animated, and into replaces any earlier
        // request on the same view.
        Glide.with(context).asDrawable().load(url).apply(options).into(view);
    }

    public static void loadImage(Context context, File url, ImageView view) {
        if (url == null) {
            Log.e(TAG, "图片地址为null");
            return;
        }
        RequestOptions options;
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).asDrawable().load(url).apply(options).into(view);
    }

    public static void loadRoundImage(Context context, String url, ImageView view) {
        if (url == null) {
            Log.e(TAG, "图片地址为null");
            return;
        }
        RequestOptions options;
        if (url.contains("http:") || url.contains("https:")) {
            // RoundedCorners takes its radius in pixels, so 7 gives the same pixel radius on every
            // screen density.
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)));
        } else {
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)));
        }

        Glide.with(context).asDrawable().load(url).apply(options).into(view);
    }

    public static void loadCicrleImage(Context context, String url, ImageView view) {
        if (url == null) {
            Log.e(TAG, "图片地址为null");
            return;
        }
        RequestOptions options;
        if (url.contains("http:") || url.contains("https:")) {
            // CircleCrop scales and centers the image, then cuts it to a circle whose diameter is
            // the smaller side of the target.
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()));
        } else {
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()));
        }

        Glide.with(context).asDrawable().load(url).apply(options).into(view);
    }

    public static void loadCicrleImage(Context context, Uri url, ImageView view) {
        if (url == null) {
            Log.e(TAG, "图片地址为null");
            return;
        }
        // With both caches off, each call reads and decodes the Uri again, so a changed image at
        // the same Uri is picked up.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true) //跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE) //不做磁盘缓存
                .apply(RequestOptions.bitmapTransform(new CircleCrop()));

        Glide.with(context).asDrawable().load(url).apply(options).into(view);
    }

    /**
     * Cancels the view's pending load and frees the resources Glide held for it.
     */
    public static void clear(Context context,View view) {
        Glide.with(context).clear(view);
    }
}
