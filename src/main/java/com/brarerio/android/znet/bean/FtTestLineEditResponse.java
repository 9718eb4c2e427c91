/*
 * Wraps the result of an edit request: the public data field holds a DataBean whose public fields
 * describe the edited line and are read and written directly.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class FtTestLineEditResponse extends ResponseData {


    public DataBean data;

    public static class DataBean {

        public String id;
        public String originid;
        public String networktype;
        public String effectiveflg;
        /**
         * Object-typed fields declare no concrete type, so callers must check the runtime type
         * before use.
         */
        public Object showflg;
        public Object browsenum;
        public String lastid;
        public String updateuid;
        public String updatetime;
        public String createuid;
        public String createtime;
        public Object oldid;
        public String delflg;
        public String picurl;
        public Object picurlsimple;
        public String linelink;
        public String linename;
        public String description;
        public String country;
        public String province;
        public String cityid;
        public String city;
        public Object provinceid;
        public String cityoperatorid;

    }
}
