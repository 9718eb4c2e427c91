/*
 * Reply carrying one contact's picture, name, email and phone. Its companyemail field is typed
 * Object, so its runtime type is whatever the parser produced.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class JoinServiceTargetBean extends ResponseData{


    public DataBean data;

    public static class DataBean {
        public String picurl;
        public String uname;
        public String email;
        public String phone;
        public Object companyemail;
    }
}
