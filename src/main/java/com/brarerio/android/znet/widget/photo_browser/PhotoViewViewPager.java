package com.brarerio.android.znet.widget.photo_browser;

import android.content.Context;
import android.util.AttributeSet;

import com.brarerio.android.znet.widget.custom_imageview.view.HackyViewPager;

/**
 * The pager of PhotoBrowserActivity, whose pages are zoomable PhotoViews: a HackyViewPager.
 */
public class PhotoViewViewPager extends HackyViewPager {

    public PhotoViewViewPager(Context context) {
        super(context);
    }

    public PhotoViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
