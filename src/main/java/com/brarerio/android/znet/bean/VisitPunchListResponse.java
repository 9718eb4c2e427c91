/*
 * Response model for a paged list of records, each carrying a nested list of classified entries,
 * plus a top-level numeric tintegral value. The list base class reaches the records through
 * getList.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.io.Serializable;
import java.util.List;

public class VisitPunchListResponse extends ListResponseData<VisitPunchListResponse.DataBean> {

    public double tintegral;

    public List<DataBean> data;

    /**
     * Returns the data field itself, so callers see null if data was never set.
     */
    @Override
    public List<DataBean> getList() {
        return data;
    }


    /**
     * Serializable, as is its nested item type, so a whole entry can be put into an Intent or
     * Bundle extra.
     */
    public static class DataBean implements Serializable {
        public String title;
        public String uname;
        public String address;
        public String id;
        public String vid;
        public String handleid;
        public String initialid;
        public String lastid;
        public String integral;
        public String delflg;
        public String votflg;
        public String examine;
        public String examineuid;
        public String examinetime;
        public String createuid;
        public String createtime;
        public String taskstatus;

        public List<CassifyBean> cassify;

        public static class CassifyBean implements Serializable {
            public String id;
            public String vid;
            public String classify;
            public String createuid;
            public String createtime;
            public String description;
            public String picurl;
            public int sort;
            public String delflg;
            public String branch;
            public String feedback;
        }
    }
}
