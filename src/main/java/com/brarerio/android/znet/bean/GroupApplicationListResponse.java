/*
 * Paged-list response whose getList returns the list field of applicant records. Each record is
 * Serializable and holds applicant contact fields, audit fields and a list of backups.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupApplicationListResponse extends ListResponseData {

    public List<DataBean> list;

    @Override
    public List getList() {
        return list;
    }

    public static class DataBean implements Serializable {
        public String id;
        public String handle;
        public String readflg;
        public String applyuname;
        /**
         * Typed as Object, so a reader must check the actual type before treating it as text.
         */
        public Object applyemail;
        public String applyareacode;
        public String applyphone;
        public String applypicurl;
        public String accnum;
        public String accnumuid;
        public String updatetime;
        public String updateuid;
        public String createtime;
        public String createuid;
        public String delflg;
        /**
         * Gson fills this field from the JSON key "status" even though the field itself is named
         * statusX.
         */
        @SerializedName("status")
        public String statusX;
        public List<String> backups;
    }
}
