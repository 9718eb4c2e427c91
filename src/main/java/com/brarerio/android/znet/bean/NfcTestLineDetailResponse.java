/*
 * Models a test-line detail response whose data bean holds the line's place, description, image
 * URLs, audit fields, praise state, and nested route, POS and comment lists. editFlag is the only
 * field given an initial value.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class NfcTestLineDetailResponse extends ResponseData implements Serializable {
    //返回的数据json
    public DataBean data;

    public static class DataBean implements Serializable {
        public String id;
        public String linename;
        public String city;
        public String province;
        public String country;
        public String description;
        public String picurlsimple;//简
        public String transporttype;//类型
        public String nfcsupport;//nfc
        public String delflg;
        public String createtime;
        public String updatetime;
        public String createuid;
        public String createuname;
        public String updateuid;
        public String updateuname;
        public String praiseflg;
        /**
         * praisenum and commonnum are int and default to 0, while praiseflg stays a String.
         */
        public int praisenum;
        public List<RoutesBean> routes;
        public List<CommentBean> comment;
        public int commonnum;
        public String picurl;//详
        public List<PosBean> pos;

        /**
         * Boxed Boolean initialised to false, so it reads false until set; it can still be
         * assigned null, which would throw a NullPointerException if auto-unboxed.
         */
        public Boolean editFlag = false;//是否可以编辑

        public static class PosBean implements Serializable {
            public String posname;
            public String deviceid;
        }

        public static class RoutesBean implements Serializable {
            public String routename;
            public String testlineid;
        }
    }
}
