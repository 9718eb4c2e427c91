/*
 * Response wrapping one detail record: text, pictures, location, creation and update metadata,
 * praise and comment counts, and a list of comments.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

public class NFCCommentDetailResponse extends ResponseData {

    public DataBean data;

    public static class DataBean {

        public String id;
        public String content;
        public String picurl;
        public String picurlsimple;
        public String country;
        public String city;
        public String createtime;
        public String createuid;
        public String createuname;
        public String updateuid;
        public String updateuname;
        public String updatetime;
        public String delflg;
        public String cityid;
        public String praiseflg;
        /**
         * praisenum and commonnum are ints that read 0 when never assigned, while praiseflg is
         * text; nothing here keeps commonnum in step with the size of the comment list.
         */
        public int praisenum;
        public int commonnum;
        public String lasthistoryid;
        public List<CommentBean> comment;
    }
}
