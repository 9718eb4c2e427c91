/*
 * Response wrapper whose data reuses TrackRecordListResponse.DataBean for one trace record.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class RemoteTraceRecordResponse extends ResponseData {

    public TrackRecordListResponse.DataBean data;
}
