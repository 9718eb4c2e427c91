/*
 * Paged list of ListBean entries, each holding four strings. getList returns the public list field
 * to ListResponseData callers.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class UnpubWorkLogListResponse extends ListResponseData<UnpubWorkLogListResponse.ListBean> {
    public List<ListBean> list;

    /**
     * Returns the field itself, or null if it is unset.
     */
    @Override
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String company;
        public String picurl;
        public String uid;
        public String uname;

    }
}
