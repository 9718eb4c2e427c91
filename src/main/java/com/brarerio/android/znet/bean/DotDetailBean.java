/*
 * Reuses MineDotBean.DataBean as the single data payload of a ResponseData.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class DotDetailBean extends ResponseData{
    public MineDotBean.DataBean data;
}
