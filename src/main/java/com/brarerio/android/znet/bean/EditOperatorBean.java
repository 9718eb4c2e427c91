/*
 * Response whose DataBean types most fields as Object, so whatever runtime value is stored there
 * is kept without conversion. Only updateuid, updatetime and showflg are declared as String.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class EditOperatorBean extends ResponseData {

    public DataBean data;

    public static class DataBean {

        /**
         * Check the runtime type before casting any Object field here; a wrong cast throws
         * ClassCastException.
         */
        public Object operator;
        public Object createuid;
        public Object createtime;
        public String updateuid;
        public String updatetime;
        public Object delflg;
        public Object lastid;
        public Object id;
        public Object originid;
        public String showflg;
        public Object istop;
        public Object settoptime;
        public Object apnpoint;
        public Object pinyinsimple;
        public Object pinyindetail;
        public Object operatorpicurl;
        public Object picurlsimple;
        public Object toplevel;
        public Object apnpointcount;
        public Object networksupport;
        public Object ussd;
        public Object backup;
        public Object nr;
        public Object lte;
        public Object country;
    }
}
