/*
 * ResponseData with an untyped server payload plus showData, which callers attach locally.
 */
package com.brarerio.android.znet.mine;

import com.common.android.applib.base.ResponseData;

public class StringResponseData extends ResponseData {
    public Object data;

    public Object showData;
}
