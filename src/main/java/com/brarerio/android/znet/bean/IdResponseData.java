/*
 * Reply whose only field of its own is an id string.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class IdResponseData extends ResponseData {
    public String id;
}
