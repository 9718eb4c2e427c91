/*
 * Zoomable page for PhotoBrowserActivity, constructed in code from a Context alone.
 */
package com.brarerio.android.znet.widget.photo_browser;

import android.content.Context;

import uk.co.senab.photoview.PhotoView;

/**
 * One zoomable page of PhotoBrowserActivity.
 */
public class CustomPhotoView extends PhotoView {

    public CustomPhotoView(Context context) {
        super(context);
    }
}
