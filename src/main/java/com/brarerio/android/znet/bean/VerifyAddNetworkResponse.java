/*
 * Holds one DataBean with a distance kept as a String and an int mydotnum. data is null until
 * filled.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class VerifyAddNetworkResponse extends ResponseData {

    public DataBean data;

    public static class DataBean {
        public String distance;
        public int mydotnum;
    }
}
