/*
 * List response whose data is a list of strings, returned by getList as a raw List.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class TrackNextDayResponse extends ListResponseData {

    public List<String> data;

    @Override
    public List getList() {
        return data;
    }
}
