/*
 * Holds a response with one record that includes content, praise state, comments and a history of
 * edits. Everything is Serializable, so the whole object graph can go through Java serialization.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class ConsiderationsBean extends ResponseData implements Serializable{

    public DataBean data;

    /**
     * Serializable, so the comment and history lists are serialized with it. Serialization fails
     * with NotSerializableException if a list element's class is not Serializable.
     */
    public static class DataBean implements Serializable {

        public String city;
        public String cityid;
        public String id;
        public String picurl;
        public String country;
        public String createtime;
        public String createuid;
        public String createuname;
        public String delflg;
        public String updatetime;
        public String updateuid;
        public String updateuname;
        public String content;
        public String praiseflg;
        /**
         * Primitive int, which defaults to 0 when no value is assigned, so zero and missing look
         * the same.
         */
        public int praisenum;
        public String lasthistoryid;
        public List<CommentBean> comment;
        public List<HistoryBean> history;

        public static class HistoryBean implements Serializable{

            public String city;
            public String content;
            public String country;
            public String createtime;
            public String createuid;
            public String createuname;
            public String id;
            public String updateflg;
        }
    }
}
