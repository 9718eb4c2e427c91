package com.brarerio.android.znet.ftutil.util;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * 轨迹记录中的呼吸波纹动画
 */
public class AnimatorUtil {
    private static final long DURATION = 2000L;

    /**
     * An endless int animation from start to end, restarting from start every 2 s. Not started.
     */
    public static ValueAnimator getValueAnimator(int start, int end, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(listener);
        return animator;
    }
}
