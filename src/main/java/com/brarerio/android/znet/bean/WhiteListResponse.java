/*
 * Response whose data payload is a single boolean flag.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class WhiteListResponse extends ResponseData {
    public boolean data;
}
