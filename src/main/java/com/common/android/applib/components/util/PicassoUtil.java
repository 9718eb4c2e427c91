/*
 * Loads a URL into an ImageView through Glide, optionally showing one drawable resource while
 * loading and on failure.
 */
package com.common.android.applib.components.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片加载（由 Glide 完成）。
 */
public class PicassoUtil {

    public static void showImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载中与加载失败（含空地址）时显示 defaultRes。
     */
    public static void showImageWithDefault(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }
}
