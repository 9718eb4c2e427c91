/*
 * Arranges the group's visible children in rows of at most five, in child order, with each row
 * pushed against the right edge. onMeasure and onLayout each collect the visible children and
 * split them into rows in the same way. Measure adds up each row's tallest child, margins
 * included, to get the height. Layout places each row's children starting from the space left over
 * in that row. The measured width is always the size from the width spec.
 */
package com.brarerio.android.znet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowRadioGroup extends RadioGroup {

    /**
     * Maximum number of children per row. Both measure and layout split rows with it.
     */
    private static final int MAX_COUNT = 5;
    private final String TAG = FlowRadioGroup.class.getSimpleName();

    public FlowRadioGroup(Context context) {
        super(context);

    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int num = this.getChildCount();
        List<View> viewList = new ArrayList<>();

        int viewCount = 0;
        // Children whose own visibility is not VISIBLE are neither counted nor laid out.
        for(int i=0; i<num; i++){

            View v = this.getChildAt(i);
            if(v.getVisibility() == View.VISIBLE){
                viewCount++;
                viewList.add(v);

            }
        }




        //确定行数
        int extra_line_count = viewCount %MAX_COUNT;//最后一行的个数
        // A partial last row adds one more row. Example: 12 visible children give 12 / 5 = 2 full
        // rows plus a row of 2, so 3 rows.
        int line_count = viewCount /MAX_COUNT;//0的时候为一样,非0为多一行
        if(extra_line_count !=0 ){
            line_count++;
        }

        int start_y = this.getPaddingTop();

        for(int i=0; i<line_count;i++) {

            int start_index = MAX_COUNT * i;
            int end_index = MAX_COUNT * (i + 1);
            // Only a partial last row gets a shorter end. Example with 12 children: row 2 starts
            // at 10 and its default end 15 passes 12, so the end becomes (12 - 10) % 5 + 10 = 12.
            if(extra_line_count !=0 && (viewCount - end_index)<=0){//最后一行
                end_index = (viewCount - start_index)%MAX_COUNT + start_index;
            }




            //计算行宽度和行开始
            int child_max_height = 0;
            // This first pass only adds the row's widths, margins included, onto the left padding
            // and finds its tallest child.
            int start_x = this.getPaddingLeft();
            for(int j=start_index; j<end_index;j++){
                View v = viewList.get(j);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                MarginLayoutParams lp = (MarginLayoutParams) params;
                start_x = start_x+ (lp.leftMargin+v.getMeasuredWidth()+lp.rightMargin);
                int h = lp.topMargin+v.getMeasuredHeight()+lp.bottomMargin;
                child_max_height = Math.max(child_max_height, h);
            }

            // The leftover space is measured from the group's full width, so right padding is not
            // subtracted. Example: width 500, left padding 10, three children 100 wide. Then
            // start_x is 310, extra_px 190 and xoff 200, and the children sit at 200, 300 and 400,
            // ending at 500.
            int extra_px = right-left-start_x;
            int xoff = this.getPaddingLeft()+extra_px;
            for(int ii=start_index;ii<end_index;ii++){
                View v = viewList.get(ii);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                MarginLayoutParams lp = (MarginLayoutParams) params;
                //分配位置
                v.layout(xoff+lp.leftMargin, start_y+lp.topMargin,
                        xoff+lp.leftMargin+v.getMeasuredWidth(),start_y+lp.topMargin+v.getMeasuredHeight());
                //计算下一个的开始x坐标
                xoff = (xoff + lp.leftMargin+v.getMeasuredWidth()+lp.rightMargin);
            }
            // The next row starts below this row's tallest child, margins included.
            start_y +=child_max_height;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int ww = MeasureSpec.getSize(widthMeasureSpec);
        int widthMod = MeasureSpec.getMode(widthMeasureSpec);
        int hh = MeasureSpec.getSize(heightMeasureSpec);
        int heightMesureSpec = MeasureSpec.getMode(heightMeasureSpec);
        // Children are measured before the row loop reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int num = this.getChildCount();
        List<View> viewList = new ArrayList<>();
        int viewCount = 0;
        int total_height = 0;
        int child_max_height = 0;

        //算出有几个shown的子控件了
        for(int i=0; i<num; i++){
            View v = this.getChildAt(i);
            if(v.getVisibility() == View.VISIBLE){
                viewCount++;
                viewList.add(v);
            }
        }
        //确定行数
        int extra_line_count = viewCount %MAX_COUNT;//最后一行的个数
        int line_count = viewCount /MAX_COUNT;//0的时候为一样,非0为多一行
        if(extra_line_count !=0 ){
            line_count++;
        }

        // Uses the same row split as onLayout, so both passes agree on which child is in which
        // row.
        for(int i=0; i<line_count;i++){
            int start_index = MAX_COUNT * i;
            int end_index = MAX_COUNT * (i + 1);
            if(extra_line_count !=0 && (viewCount - end_index)<=0){//最后一行
                end_index = (viewCount - start_index)%MAX_COUNT + start_index;
            }
            child_max_height = 0;
            for(int j=start_index;j<end_index ;j++){
                //赋值
                View v = viewList.get(j);
                ViewGroup.LayoutParams params = v.getLayoutParams();
                MarginLayoutParams lp = (MarginLayoutParams) params;
                child_max_height = Math.max(child_max_height, lp.topMargin+v.getMeasuredHeight()+lp.bottomMargin);

            }
            //累加每行的高度
            total_height += child_max_height;

        }
        // Content height is the sum of row heights plus vertical padding; with no visible children
        // it is the padding alone. hh is used only under EXACTLY. Under AT_MOST the content height
        // is used as is, even when it exceeds hh.
        int real_height = total_height;
        real_height +=(this.getPaddingTop()+this.getPaddingBottom());
        //总宽高赋值
        setMeasuredDimension(ww,(heightMesureSpec==MeasureSpec.EXACTLY)?hh:real_height);

    }
}
