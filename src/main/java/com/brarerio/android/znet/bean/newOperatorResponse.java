/*
 * Response model for one operator record, mixing string fields with fields typed Object.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class newOperatorResponse extends ResponseData {

    public DataBean data;

    public static class DataBean {

        /**
         * Fields typed Object take no fixed Java type, so readers must check or cast what they
         * hold before use; the time fields are raw strings, not parsed dates.
         */
        public String id;
        public String originid;
        public String operator;
        public Object operatorpicurl;
        public Object lte;
        public Object nr;
        public Object ussd;
        public Object backup;
        public String showflg;
        public Object apnpoint;
        public Object networksupport;
        public Object apnpointcount;
        public Object istop;
        public Object toplevel;
        public Object settoptime;
        public String createuid;
        public String createtime;
        public String updateuid;
        public String updatetime;
        public String pinyinsimple;
        public String pinyindetail;
        public String country;
        public String delflg;
        public String lastid;
        public Object picurlsimple;
    }
}
