/*
 * Response wrapper whose data payload is a single string.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class StringDataResponseData extends ResponseData {
    public String data;
}
