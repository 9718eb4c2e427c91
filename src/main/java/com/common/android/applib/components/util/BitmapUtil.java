/*
 * Bitmap helpers: one center-crops a bitmap to the nearer of two short-to-long side ratios and
 * caps its width at the screen width read through SizeUtil. Another draws any Drawable into a
 * bitmap, and a third inserts a bitmap into the system media store.
 */
package com.common.android.applib.components.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 位图工具：裁剪到理想比例、Drawable 转位图、保存到相册。
 */
public class BitmapUtil {

    /**
     * 按中心裁剪到两个理想比例（短边/长边，如 3:4 与 9:16）中最接近原图的一个，方向不变；
     * 宽度超过屏幕宽度时再按屏幕宽度缩放。
     */
    public static Bitmap createIdealRatioBitmap(Context context, Bitmap bitmap, float ratio1, float ratio2) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        boolean portrait = width <= height;
        // Always short side over long side, so the value is at most 1 whichever way the image
        // faces.
        float ratio = portrait ? (float) width / height : (float) height / width;
        // Ties go to ratio1; e.g. 1080x1920 gives 0.5625, which against 0.75 and 0.5625 picks
        // 0.5625 and crops nothing.
        float ideal = Math.abs(ratio - ratio1) <= Math.abs(ratio - ratio2) ? ratio1 : ratio2;
        int cropWidth = width;
        int cropHeight = height;
        // Example: a 1200x1600 portrait has ratio 0.75; with ideal 0.5625 this branch sets
        // cropWidth = round(1600 * 0.5625) = 900, giving 900x1600.
        if (ratio > ideal) {
            // 短边偏长，裁短边
            if (portrait) cropWidth = Math.round(height * ideal);
            else cropHeight = Math.round(width * ideal);
        } else {
            // Example: a 900x2000 portrait has ratio 0.45; with ideal 0.5625 cropHeight =
            // round(900 / 0.5625) = 1600, giving 900x1600.
            if (portrait) cropHeight = Math.round(width / ideal);
            else cropWidth = Math.round(height / ideal);
        }
        // Half the removed pixels come off each side, e.g. 1200 to 900 wide starts at x = 150;
        // integer division leaves an odd pixel on the right or bottom.
        Bitmap result = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        int screenWidth = SizeUtil.getScreenWidth(context);
        // Only shrinks, never enlarges, and scales the height by the same factor, e.g. 900x1600 on
        // a 720-wide screen becomes 720x1280.
        if (screenWidth > 0 && cropWidth > screenWidth) {
            result = Bitmap.createScaledBitmap(result, screenWidth, Math.round((float) cropHeight * screenWidth / cropWidth), true);
        }
        return result;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's bitmap is returned directly rather than redrawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so at least 1x1 keeps createBitmap from
        // rejecting the size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到系统相册，失败返回 null。
     */
    public static Uri saveImages(Context context, Bitmap bitmap) {
        // insertImage returns the new content URI as a string, or null when the insert fails.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        return url == null ? null : Uri.parse(url);
    }
}
