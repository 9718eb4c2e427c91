/*
 * Holds one time-and-value sample. reset sets both back to zero so the instance can be reused, and
 * the two-argument constructor sets both at once.
 */
package com.brarerio.android.znet.bean;

/**
 * 实体bean 封装一个时间点的数据
 */

public class LineDataBean {

    private static final double DEFAULT_VALUE = 0D;
    private static final long DEFAULT_TIME = 0L;

    public LineDataBean() {

    }

    public long time;

    public double value;

    /**
     * 重置数据
     */
    public void reset() {

        time = DEFAULT_TIME;
        value = DEFAULT_VALUE;

    }

    public LineDataBean(long currentTimeMillis, double v) {

        time = currentTimeMillis;
        value = v;

    }
}
