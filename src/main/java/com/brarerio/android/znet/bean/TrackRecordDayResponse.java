/*
 * Day response reusing TrackRecordMonthResponse.InfoListBean entries in infoList.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class TrackRecordDayResponse extends ResponseData {

    public List<TrackRecordMonthResponse.InfoListBean> infoList;
}
