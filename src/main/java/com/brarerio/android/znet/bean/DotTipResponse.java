/*
 * data is a boxed Boolean, so it can be null, and unboxing a null throws.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class DotTipResponse extends ResponseData {
    public Boolean data;
}
