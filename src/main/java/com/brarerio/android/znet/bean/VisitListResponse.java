/*
 * Paged visit list whose rows sit in data, each carrying a details list of DetailsBean entries. It
 * extends the raw ListResponseData, so getList returns an untyped List and callers must cast its
 * elements to DataBean.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class VisitListResponse extends ListResponseData {

    public List<DataBean> data;

    @Override
    public List getList() {
        // Returns the field itself, or null if it is unset.
        return data;
    }

    public static class DataBean {
        public String examinetime;
        public String examineuid;
        public String handleid;
        public String integral;
        public String vid;
        public String createuid;
        public String createtime;
        public String delflg;
        public String initialid;
        public String uname;
        public String upicurl;
        public String id;
        public String examine;
        /**
         * lat and lng default to 0.0 when unset.
         */
        public double lat;
        public double lng;

        public List<DetailsBean> details;

        public static class DetailsBean {

            public String createtime;
            public String delflg;
            /**
             * The int sort defaults to 0, and nothing here orders the details by it.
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
