/*
 * A RecyclerView whose measured height can be capped at a set pixel value; a cap of zero or less
 * leaves normal measuring unchanged.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {

    int maxHeight;
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Only the size is replaced and the mode is kept: with maxHeight 800, AT_MOST 1200 becomes
        // AT_MOST 800, while AT_MOST 600 is left alone.
        if(maxHeight > 0){
            int hSize = MeasureSpec.getSize(heightSpec);
            if(hSize > maxHeight)
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightSpec));
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * 设置最大高度
     */
    public void setMaxHeight(int height) {
        // The new cap takes effect the next time the view is measured.
        this.maxHeight = height;
        invalidate();
    }
}
