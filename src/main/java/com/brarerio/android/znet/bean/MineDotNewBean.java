/*
 * List response whose getList returns the data list of DataBean records, each carrying its own
 * list of CassifyBean entries, with a separate tintegral value kept on the response beside the
 * list.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class MineDotNewBean extends ListResponseData<MineDotNewBean.DataBean> {

    public List<DataBean> data;
    /**
     * Primitive double on the response itself, so it reads 0.0 when never assigned and is not
     * reachable through getList.
     */
    public double tintegral;
    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean {

        public String id;
        public String initialid;
        public String lastid;
        public String title;
        public String country;
        public String city;
        public String address;
        /**
         * integral is text here and again in each CassifyBean, so any sum needs parsing first.
         */
        public String integral;
        public String examinetime;
        public String examine;
        public String examineuid;
        public String form;
        public String handleid;
        public String phonemodel;
        public String delflg;
        public String createuid;
        public String createtime;
        public String updateuid;
        public String updatetime;
        public String delapply;
        public List<CassifyBean> cassify;

        public static class CassifyBean {

            public String id;
            public String irid;
            public String classify;
            /**
             * form and fintegral are typed Object, so their shape is not fixed here and callers
             * must check the runtime type before using them.
             */
            public Object form;
            public Object fintegral;
            public String integral;
            public String delflg;
            public String createuid;
            public String createtime;
            public String updateuid;
            public String updatetime;
        }
    }
}
