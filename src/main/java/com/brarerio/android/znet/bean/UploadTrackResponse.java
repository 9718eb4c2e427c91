/*
 * Adds one String id to the shared response fields.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class UploadTrackResponse extends ResponseData {
    public String id;
}
