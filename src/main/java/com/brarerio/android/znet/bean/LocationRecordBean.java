package com.brarerio.android.znet.bean;

/**
 * desc:[添加定位记录]
 */

public class LocationRecordBean {
}
