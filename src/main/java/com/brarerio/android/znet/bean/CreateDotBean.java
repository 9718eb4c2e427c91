/*
 * A response whose body reuses the DataBean type nested in MineDotBean.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class CreateDotBean extends ResponseData {

    public MineDotBean.DataBean data;


}
