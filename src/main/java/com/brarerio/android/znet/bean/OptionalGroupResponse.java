/*
 * Wraps a response whose data field lists GroupDetailResponse.VisibleRange entries.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class OptionalGroupResponse extends ResponseData{
    public List<GroupDetailResponse.VisibleRange> data;
}
