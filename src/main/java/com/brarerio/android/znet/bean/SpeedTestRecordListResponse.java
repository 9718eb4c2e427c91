/*
 * List response of SpeedTestRecord database entities; getList returns data, so absent data gives a
 * null list.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;
import com.brarerio.android.znet.database.entity.SpeedTestRecord;

import java.util.List;

public class SpeedTestRecordListResponse extends ListResponseData<SpeedTestRecord> {

    public List<SpeedTestRecord> data;

    @Override
    public List<SpeedTestRecord> getList() {
        return data;
    }
}
