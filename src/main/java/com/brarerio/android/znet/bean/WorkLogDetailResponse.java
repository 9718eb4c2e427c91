/*
 * Response model for one work-log record, reachable through getData or the public data field,
 * which return the same object.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.io.Serializable;

public class WorkLogDetailResponse extends ResponseData {

    public DataBean getData() {
        return data;
    }

    public DataBean data;

    /**
     * Serializable so a record can be passed inside an Intent or Bundle; every field, pictures and
     * times included, stays a raw string.
     */
    public static class DataBean implements Serializable {

        public String createuid;
        public String scompanyid;
        public String createtime;
        public String oneself;
        public String firstparty;
        public String tztime;
        public String content;
        public String picurl;
        public String address;
        public String id;
        public String uname;
        public String upicurl;
        public String company;
        public String owncompanyid;
        public String picurlsimple;
        public String province;
        public String city;
        public String country;
    }
}
