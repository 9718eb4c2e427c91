/*
 * Paged-list response whose getList hands back the data field, each entry being one feedback
 * record made of strings.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class GroupApplicationFeedbackListResponse extends ListResponseData {

    public List<DataBean> data;

    @Override
    public List getList() {
        // Returns the raw data list itself, or null if it was never set.
        return data;
    }

    public static class DataBean {

        public String id;
        public String handle;
        public String readflg;
        public String reasons;
        public String examineemail;
        public String examinetime;
        public String examineuid;
        public String examineuname;
        public String examinephone;

    }
}
