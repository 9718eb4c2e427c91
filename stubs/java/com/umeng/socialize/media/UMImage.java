// Stand-in for Umeng share (com.umeng.socialize, not served here): an image to share, from a URL,
// a file or a bitmap, with an optional thumbnail; held.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final Object mSource;
    private UMImage mThumb;

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, File file) {
        mSource = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mSource = bitmap;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
