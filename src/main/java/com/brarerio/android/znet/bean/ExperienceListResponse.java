/*
 * Holds one page of the local-experience list, exposing the rows through ListResponseData.getList
 * so shared paging code can read them.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

/**
 * 本地体验分页列表。
 */
public class ExperienceListResponse extends ListResponseData<ExperienceListResponse.DataBean> {

    private List<DataBean> data;

    @Override
    public List<DataBean> getList() {
        // The list exactly as parsed; null when the response had no data.
        return data;
    }

    /**
     * 列表项与详情的体验相同，另带发布人的姓名与头像；编辑时直接作为详情传给编辑页。
     */
    public static class DataBean extends ExperienceDetailResponse.ExperienceBean {
        /**
         * Read-only, with no setters; these fields are set only by parsing.
         */
        private String createrealname;
        private String createrealnapicurl;

        public String getCreaterealname() {
            return createrealname;
        }

        public String getCreaterealnapicurl() {
            return createrealnapicurl;
        }
    }
}
