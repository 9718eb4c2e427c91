/*
 * Response wrapper carrying a single SpeedTestRecord entity in data.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.database.entity.SpeedTestRecord;

public class SpeedTestRecordResponse extends ResponseData {

    public SpeedTestRecord data;
}
