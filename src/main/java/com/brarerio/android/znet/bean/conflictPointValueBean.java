/*
 * Response whose data holds an id and a conflict value, both as strings.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class conflictPointValueBean extends ResponseData {

    public DataBean data;

    public static class DataBean {

        public String id;
        public String conflict;
    }
}
