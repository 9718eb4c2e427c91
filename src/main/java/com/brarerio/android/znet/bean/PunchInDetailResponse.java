/*
 * Holds one punch-in's details: author, time, place, pictures, flags, counts and the comments
 * attached to it.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

/**
 * 打卡详情。
 */
public class PunchInDetailResponse extends ResponseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 标志位 "01" 为是、"00" 为否：praiseflg 已点赞，concernflg 已关注打卡人，delflg 已删除。
     * type "00" 为旅行打卡，其余为测试打卡。picurl/picurlsimple 为逗号分隔的图片地址。
     */
    public static class DataBean {
        public String id;
        public String checkinuid;
        public String createuid;
        public String uname;
        public String upicurl;
        public String createtime;
        public String description;
        /**
         * Picture URLs as one comma-separated string; splitting on "," gives each address, e.g.
         * "a.jpg,b.jpg" gives two.
         */
        public String picurl;
        public String picurlsimple;
        public String country;
        public String province;
        public String cityname;
        public String district;
        public String type;
        public String delflg;
        public String praiseflg;
        public String concernflg;
        /**
         * Counts as sent by the server; they are not recomputed from the comment list.
         */
        public int praisenum;
        public int commonnum;
        public List<CommentBean> comment;

        /**
         * Only createuid has a getter; every other field is read directly as a public field.
         */
        public String getCreateuid() {
            return createuid;
        }
    }
}
