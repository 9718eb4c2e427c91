/*
 * Wraps a single GroupMemberPositionInfo payload in a ResponseData response.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class ColleaguePlaceResponse extends ResponseData {


    public GroupMemberPositionInfo data;

}
