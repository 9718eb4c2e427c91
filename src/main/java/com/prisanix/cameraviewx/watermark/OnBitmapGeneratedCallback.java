/*
 * Callback that receives the finished watermark bitmap from an export.
 */
package com.prisanix.cameraviewx.watermark;

import android.graphics.Bitmap;

public interface OnBitmapGeneratedCallback {
    void onBitmapGenerated(Bitmap watermarkBitmap);
}
