/*
 * Models the response to a test-line edit, with data carrying the saved line's fields. Several
 * fields are typed Object rather than String, so their runtime type depends on how the response
 * was filled, and callers check or cast before use.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class NfcTestLineEditResponse extends ResponseData {

    public DataBean data;


    public static class DataBean {
        public String lastid;
        public String selfcheckticket;
        /**
         * Object-typed, like showflg, devicesupport, oldid, provinceid, transporttype and
         * browsenum, so read it with instanceof or String.valueOf rather than assuming a String.
         */
        public Object picurlsimple;
        public String handheld;
        public Object showflg;
        public String originid;
        public String delflg;
        public String updatetime;
        public Object devicesupport;
        public String city;
        public String nfcflashpay;
        public String id;
        public String country;
        public Object oldid;
        public String nfcwallet;
        public String cityid;
        public String description;
        public String picurl;
        public String linename;
        public String bomtest;
        public Object provinceid;
        public Object transporttype;
        public String updateuid;
        public String province;
        public String effectiveflg;
        public String createtime;
        public Object browsenum;
        public String createuid;
        public String devicemanufacturerid;
    }
}
