/*
 * Reply whose data is a list of string-keyed maps with untyped values.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;
import java.util.Map;

public class ListMapResponseData extends ResponseData {

    public List<Map<String,Object>> data;

}
