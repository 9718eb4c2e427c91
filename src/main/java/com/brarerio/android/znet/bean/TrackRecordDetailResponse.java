/*
 * Detail response whose trajectory field reuses TrackRecordListResponse.DataBean.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class TrackRecordDetailResponse extends ResponseData {

    public TrackRecordListResponse.DataBean trajectory;
}
