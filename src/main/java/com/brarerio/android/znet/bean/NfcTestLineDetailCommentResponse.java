/*
 * Models a test-line detail response. The line itself sits in nfcTestLine, beside experience and
 * photo-wall lists of unspecified element type, while data is a DataBean that declares no fields.
 * NfcTestLineBean carries the line's location, authorship, counters and flags, with nested POS,
 * route and comment lists. Every class declared here implements Serializable.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class NfcTestLineDetailCommentResponse extends ResponseData implements Serializable{

    public DataBean data;
    public NfcTestLineBean nfcTestLine;
    /**
     * Wildcard element type: entries reach callers as Object and need a cast before use.
     */
    public List<?> experienceList;
    public List<?> photoWallList;


    /**
     * Declares no fields, so it holds no values; the line's content is read from nfcTestLine
     * instead.
     */
    public static class DataBean implements Serializable {
    }

    public static class NfcTestLineBean implements Serializable {
        public String lastid;
        public String createtime;
        public String createuid;
        public String updateuid;
        public String id;
        public String city;
        public String province;
        public String description;
        public String linename;
        public String picurl;
        public String picurlsimple;
        public String delflg;
        public String updatetime;

        public String nfcsupport;
        public String transporttype;
        public List<PosBean> pos;
        public List<RoutesBean> routes;
        public String cityid;
        public String originid;
        public String country;
        public String effectiveflg;
        /**
         * Counters here are int, so an unassigned value reads as 0 rather than null, unlike the
         * String fields.
         */
        public int praisenum;
        public String showflg;
        public int browsenum;
        public String updaterealname;
        public String updaterealnapicurl;
        public String updatephone;
        public String createrealname;
        public String createrealnapicurl;
        public String createphone;
        /**
         * Two comment collections coexist: this typed list and the wildcard commentList below,
         * next to the separate commentcount and commonnum counters.
         */
        public List<CommentBean> comment;
        public int commentcount;
        public int commonnum;
        public String praiseid;
        public int praisecnt;
        public String praiseflg;
        public String concernflg;
        public List<?> commentList;

        public static class PosBean implements Serializable {
            public String posname;
            public String deviceid;
            public String testlineid;

        }

        public static class RoutesBean implements Serializable {
            public String testlineid;
            public String routename;

        }
    }
}
