package com.brarerio.android.znet.widget.custom_imageview.view.helper;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * A zoomable image view for still pictures in the preview pages.
 */
public class SubsamplingScaleImageViewDragClose extends PhotoView {

    public SubsamplingScaleImageViewDragClose(Context context) {
        super(context);
    }

    public SubsamplingScaleImageViewDragClose(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
