package com.brarerio.android.znet.widget.custom_imageview.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A zoomable image view (pinch, double tap), used for animated images in the preview pages.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
