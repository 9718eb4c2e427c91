/*
 * Stacks its children top to bottom like a column and lets the user drag the whole group with a
 * finger. The group moves freely on x while dragging, but y is clamped to stay inside the parent.
 * On release, an x position outside the parent is animated back to the nearest edge. Sizes are
 * summed from the children only for a dimension whose measure mode is AT_MOST. Its own
 * MarginLayoutParams type is supplied for every child, so the measure and layout code can cast
 * each child's params.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.common.android.applib.components.util.Debug;

public class DragGestureLayout extends ViewGroup {

    private static final String TAG = "DragGestureLayout";
    /**
     * Raw screen position of the last touch event; each move resets it, so every move applies only
     * the change since the previous event.
     */
    float downX;
    float downY;

    public DragGestureLayout(Context context) {
        super(context);
    }

    public DragGestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragGestureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragGestureLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * This returns the widest child including its horizontal margins, plus this view's horizontal
     * padding; children of 100 plus margins of 10 and 80 plus margins of 40, with padding 8 on
     * each side, give 136.
     */
    private int getMaxWidth() {
        int maxWidth = 0;
        for (int i = 0, count = getChildCount(); i < count; ++i) {
            int itemWidth = 0;
            MarginLayoutParams params = (MarginLayoutParams) getChildAt(i).getLayoutParams();
            int marginWidth = params.leftMargin + params.rightMargin;
            itemWidth += (getChildAt(i).getMeasuredWidth() + marginWidth);
            if (maxWidth < itemWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth + getPaddingLeft() + getPaddingRight();
    }

    /**
     * This returns the sum of each child's height and vertical margins, plus vertical padding; two
     * children of 50 with margins of 5 and 5 and padding of 4 on each side give 128.
     */
    private int getTotalHeight() {
        int result = 0;
        for (int i = 0, count = getChildCount(); i < count; ++i) {
            MarginLayoutParams params = (MarginLayoutParams) getChildAt(i).getLayoutParams();
            int marginHeight = params.topMargin + params.bottomMargin;
            result += (getChildAt(i).getMeasuredHeight() + marginHeight);
        }
        result += (getPaddingTop() + getPaddingBottom());
        return result;
    }

    @Override
    public void addView(View child, int index) {
        ViewGroup.LayoutParams params;
        if (child.getLayoutParams() == null) {
            params = generateDefaultLayoutParams();
            if (params == null) {
                throw new IllegalArgumentException("generateDefaultLayout-Params() cannot return null ");
            }
        } else {
            params = child.getLayoutParams();
        }
        addView(child, index, params);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new MarginLayoutParams(lp);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child's top is the previous child's bottom plus both adjoining vertical margins,
        // starting from the top padding.
        int childTop = getPaddingTop();
        for (int i = 0, count = getChildCount(); i < count; ++i) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) getChildAt(i).getLayoutParams();
            // With top padding 10, topMargin 5, height 40 and bottomMargin 5, the child spans 15
            // to 55, and the next child starts from 60.
            int nextTop = childTop + params.topMargin + child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();
            // Children keep their measured width and are placed after the left padding and margin;
            // the bounds passed in are not used.
            child.layout(getPaddingLeft() + params.leftMargin, childTop + params.topMargin, getPaddingLeft() + params.leftMargin + childWidth, nextTop);
            childTop = nextTop + params.bottomMargin;
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure records a default size first, and that size stays when neither mode is
        // AT_MOST, because the branches below cover only AT_MOST.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The summed sizes are used as they are, without limiting them to widthSize or heightSize.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMaxWidth(), getTotalHeight());
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMaxWidth(), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, getTotalHeight());
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Debug.log(TAG, "MotionEvent.ACTION_MOVE(" + event.getX() + "," + event.getY() + ")");
            // getX and getY include any translation, so adding the raw finger movement moves the
            // group by the same amount; x of 100 with raw x going from 300 to 320 gives 120.
            float left = getX();
            float top = getY();
            left += event.getRawX() - downX;
            top += event.getRawY() - downY;

            downX = event.getRawX();
            downY = event.getRawY();

            // x is not clamped while dragging; the horizontal limits are applied only on
            // ACTION_UP.
            setX(left);
            // keep the view vertically inside its parent
            int maxHeight = ((ViewGroup) getParent()).getHeight() - getHeight();
            if (top < 0) {
                setY(0);
            } else if (top > maxHeight) {
                setY(maxHeight);
            } else {
                setY(top);
            }

        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Horizontal overshoot is corrected only on release, by animating x to 0 or
            // to parent width minus own width. Assumes the parent is a ViewGroup.
            int maxWidth = ((ViewGroup) getParent()).getWidth() - getWidth();
            if (getX() < 0) {
                animate().setInterpolator(new AccelerateInterpolator()).x(0).start();
            }
            if (getX() > maxWidth) {
                animate().setInterpolator(new AccelerateInterpolator()).x(maxWidth).start();
            }
        }
        // Returning true for every event keeps this view as the touch target after ACTION_DOWN, so
        // it receives the MOVE and UP events that follow.
        return true;
    }

    /**
     * Inside this class, the name MarginLayoutParams means this nested subclass rather than
     * ViewGroup.MarginLayoutParams.
     */
    public static class MarginLayoutParams extends ViewGroup.MarginLayoutParams {

        public MarginLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public MarginLayoutParams(int width, int height) {
            super(width, height);
        }

        public MarginLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
