/*
 * Lists contribution entries for ListResponseData, with getList returning the data field typed as
 * List<DataBean>. Each DataBean mixes stored values with booleans that stay false until code sets
 * them, such as commentShowMore and CommonBean.showMore. It also carries an optional nfcTestLine
 * holding a list of POS entries. isCancelAccount is the only logic: it tests userdelflg for the
 * exact string "01".
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class FtContributionListResponse extends ListResponseData<FtContributionListResponse.DataBean> {

    public List<DataBean> data;

    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean {

        public String createtime;
        public int commonnum;
        public String concernflg;
        public int praisenum;
        public String id;
        public String createuid;
        public String praiseflg;
        public String realnapicurl;
        public String type;
        public String title;
        public String realname;
        public String uname;
        public String cpicurl;
        public String picurl;
        public String contributionid;
        public String form;
        /**
         * May be null when nothing was stored; nothing here replaces it with an empty list.
         */
        public List<CommonBean> common;

        //是否显示更多评论
        public boolean commentShowMore;


        //无效，账号注销使用
        public String userdelflg;


        /**
         * Calling equals on the literal means a null userdelflg gives false instead of throwing.
         * Near matches such as "1" or " 01" also give false.
         */
        public boolean isCancelAccount() {
            return "01".equals(userdelflg);
        }

        //仅用于美食列表第一张图片
        public String upicurl;
        public String address;
        public String city;
        public String country;
        public String province;

        //仅用于ZNFT贡献数据
        public NFCtestLine nfcTestLine;

        /**
         * Every field here, including the pos list, can be null; reading nfcTestLine.pos needs
         * null checks at both levels.
         */
        public static class NFCtestLine {

            public String country;
            public String transporttype;
            public String createtime;
            public String picurl;
            public List<POS> pos;

            public static class POS {

                public String posname;
                public String deviceid;
                public String testlineid;
            }
        }

        public static class CommonBean {

            public String createtime;
            public String commentcontent;
            public String createuid;
            public String delflg;
            public String id;
            public String eventid;
            public String uname;
            public String realname;
            public String commentflg;
            public String level;

            //客户端设置，是否显示评论总数
            public boolean showMore;
            public String anonymousflg;
            public String updateuid;
            public String updatetime;
            public String picurl;
            public String source;

            /**
             * A CommonBean built with this no-argument constructor starts with showMore false.
             */
            public CommonBean() {
            }

            /**
             * Lets a caller build an entry whose only set value is showMore; new CommonBean(true)
             * leaves every string null.
             */
            public CommonBean(boolean showMore) {
                this.showMore = showMore;
            }
        }
    }
}
