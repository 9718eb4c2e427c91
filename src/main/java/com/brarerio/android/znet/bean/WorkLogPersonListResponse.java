/*
 * Response model for a list of per-person work-log entries.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

/**
 * 个人工作日志列表
 */

public class WorkLogPersonListResponse extends ListResponseData<WorkLogPersonListResponse.ListBean> {

    public List<ListBean> list;

    /**
     * Reads the field named list, not data as the other list responses here do, so the payload's
     * list must land in that field.
     */
    @Override
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String pinyin;
        public String picurl;
        public String company;
        public String oneself;
        public String worklog;
        public String createtime;
        public String tztime;
        public String uid;
        public String uname;
    }
}
