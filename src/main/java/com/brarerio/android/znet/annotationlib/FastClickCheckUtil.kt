/*
 * Limits clicks per view by keeping the time of the last allowed click as a tag on the view
 * itself, keyed by the view's id, and reporting whether a new click falls inside the interval.
 */
package com.brarerio.android.znet.annotationlib

import android.util.Log
import android.view.View

object FastClickCheckUtil {

    private const val TAG = "FastClickCheckUtil"

    /**
     * 判断是否快速点击
     *
     * @param view     用于tag的view
     * @param interval 间隔值（毫秒）
     */
    fun isFastClick(view: View, interval: Long): Boolean {
        val viewTagId = view.id
        val currentTime = System.currentTimeMillis()
        Log.d(TAG, "isFastClick: " + view.javaClass.name + " " + interval
                + ",view value: " + view.getTag(viewTagId) + " currentTime:" + currentTime)
        // The tag is refreshed only on allowed clicks, so with interval 2000 and last allowed at
        // 1000, clicks at 2500 are blocked and 3001 passes.
        if (null == view.getTag(viewTagId) || currentTime - (view.getTag(viewTagId) as Long) > interval) {
            // 设置新的tag
            view.setTag(viewTagId, currentTime)
            // 允许点击
            return false
        }
        Log.e(TAG, "快速点击了")
        return true
    }

}
