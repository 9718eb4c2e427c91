/*
 * Lets child views keep a touch gesture: while it lasts, ancestors are told not to intercept, so a
 * scrolling parent cannot take the drag.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapContainer extends FrameLayout {
    public MapContainer(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // True for every action except ACTION_UP, which releases the parents again; returning
        // false still passes events to the children.
        requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP);
        return false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes any event no child handled.
        return true;
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
