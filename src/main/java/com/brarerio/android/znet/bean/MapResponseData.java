/*
 * Response whose payload is an untyped string-keyed map; callers cast the values themselves.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.Map;

public class MapResponseData extends ResponseData {
    public Map<String, Object> data;
}
