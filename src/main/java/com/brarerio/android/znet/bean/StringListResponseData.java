/*
 * Response wrapper whose data payload is a list of strings.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class StringListResponseData extends ResponseData {
    public List<String> data;
}
