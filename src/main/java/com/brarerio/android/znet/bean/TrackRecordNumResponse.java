/*
 * Adds two counters, unReadNum and allNum, to the shared response fields. The no-argument
 * constructor leaves both at zero.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

/**
 * 轨迹file数据bean
 */
public class TrackRecordNumResponse extends ResponseData {
    public int unReadNum;
    public int allNum;

    public TrackRecordNumResponse() {
    }

    public TrackRecordNumResponse(int unReadNum, int allNum) {
        this.unReadNum = unReadNum;
        this.allNum = allNum;
    }


}
