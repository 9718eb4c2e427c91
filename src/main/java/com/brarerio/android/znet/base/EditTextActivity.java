/*
 * Base activity that hides the soft keyboard when the user touches outside chosen edit fields.
 * Subclasses override filterViewByIds to name views whose touches are left alone, and
 * hideSoftByEditViewIds to name the EditText ids to watch. Both return null here, which turns the
 * feature off. dispatchTouchEvent checks them on each ACTION_DOWN and then passes the event on.
 */
package com.brarerio.android.znet.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brarerio.android.znet.util.KeyBoardUtils;

/**
 * 有EditText的Activity，点击EditText之外的其它地方，隐藏键盘
 */
public class EditTextActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Touches inside any of these views skip the keyboard logic. Entries must be non-null, because
     * isTouchView measures each one.
     */
    public View[] filterViewByIds(){
        return null;
    }

    /**
     * Called up to four times per down event, so overrides should return the same ids each time
     * and do it cheaply.
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is inspected, and every event still reaches super afterwards, so the
        // touched view receives it as usual.
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            if (isTouchView(filterViewByIds(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            if (hideSoftByEditViewIds() == null
                    || hideSoftByEditViewIds().length == 0)
                return super.dispatchTouchEvent(ev);

            // 获取当前焦点
            View v = getCurrentFocus();
            // The keyboard is hidden and focus cleared only when the focused view is one of the
            // listed EditTexts; a null focus is not an EditText, so nothing happens.
            if (isFocusEditText(v, hideSoftByEditViewIds())) {
                KeyBoardUtils.hideInputForce(this);
                clearViewFocus(v, hideSoftByEditViewIds());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void clearViewFocus(View view, int... ids)
    {
        if (view == null || ids == null)
            return;
        for (int id : ids)
        {
            if (view.getId() == id)
            {
                view.clearFocus();
                break;
            }
        }
    }

    /**
     * 判断当前焦点view是否属于EditText（主要用于隐藏软键盘）
     *
     * @param v
     *            当前焦点view
     * @param ids
     *            EditText的id组
     * @return true 属于EditText，false 不属于EditText
     */
    public boolean isFocusEditText(View v, int... ids) {
        if (v instanceof EditText) {
            EditText tmp_et = (EditText) v;
            // 判断焦点
            for (int id : ids) {
                if (tmp_et.getId() == id)
                    return true;
            }
        }
        return false;
    }

    /**
     * 判断触摸点是否落在给定的某个view范围内
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null||views.length==0)
            return false;
        boolean isTouch = false;
        int[] location = new int[2];
        for(View view:views)
        {
            view.getLocationOnScreen(location);
            int x = location[0];// 获取左上角的x轴坐标
            int y = location[1];// 获取左上角的y轴坐标
            // The bounds are strict: for a view at x 100 with width 50, only x values above 100
            // and below 150 count as inside, so the edges themselves fall outside.
            if(ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight()))
            {
                isTouch = true;
                break;
            }
        }
        return isTouch;
    }
}
