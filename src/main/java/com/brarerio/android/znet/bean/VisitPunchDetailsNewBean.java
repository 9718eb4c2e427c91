/*
 * Single visit record response. data holds the record, whose cassify list of CassifyBean entries
 * uses the same field names as VisitListResponse.DataBean.DetailsBean.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class VisitPunchDetailsNewBean extends ResponseData {

    /**
     * Null on a new instance, so check it before reading.
     */
    public DataBean data;

    public static class DataBean {
        public String title;
        public String backup;
        public String examinetime;
        public String handleid;
        public String createname;
        public String createuid;
        public String createtime;
        public String delflg;
        public String endtime;
        public String initialid;
        public String uname;
        public String examineuname;
        public String updatetime;
        public String lastid;
        public String id;
        public String dotDelflg;
        public String examine;
        /**
         * The coordinates default to 0.0 when unset.
         */
        public double lat;
        public double lng;
        public String examineuid;
        public String integral;
        /**
         * Null when absent; the elements are CassifyBean.
         */
        public List<CassifyBean> cassify;

        public static class CassifyBean {
            public String createtime;
            public String delflg;
            /**
             * The int sort defaults to 0, and this class does not sort the list by it.
             */
            public int sort;
            public String picurl;
            public String classify;
            public String description;
            public String createuid;
            public String vid;
            public String feedback;
            public String id;
            public String branch;
        }
    }
}
