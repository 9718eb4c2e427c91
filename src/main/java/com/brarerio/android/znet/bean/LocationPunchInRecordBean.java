package com.brarerio.android.znet.bean;

/**
 * desc:[添加定位打卡记录]
 */

public class LocationPunchInRecordBean {
}
