/*
 * Response model whose data holds one user's details, including a worklogdraft string and a
 * nullable Boolean own flag.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

/**
 * 是否有权限写发工作日志
 */

public class WorkLogAuthorityResponse extends ResponseData {

    public DataBean data;

    public static class DataBean extends ResponseData{

        public String uid;
        public String uname;
        public String company;
        public String picurl;
        public String worklogdraft;
        public Boolean own;
    }
}
