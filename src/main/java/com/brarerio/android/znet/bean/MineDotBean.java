/*
 * Models a list response of dots: getList returns the data list of DataBean records, typed through
 * ListResponseData's generic argument. DataBean holds one dot's fields plus nested lists of
 * classify entries, network entries in two shapes (NetworkBean with plain strings, NewNetworkBean
 * wrapping NewNetWork records) and comments, and turns some coded fields into display text. The
 * display helpers compare codes with TextUtils.equals, so a null code never throws and simply
 * takes the fallback branch.
 */
package com.brarerio.android.znet.bean;

import android.text.TextUtils;

import com.common.android.applib.base.ListResponseData;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;

import java.io.Serializable;
import java.util.List;

public class MineDotBean extends ListResponseData<MineDotBean.DataBean> {
    public List<DataBean> data;
    @Override
    public List<DataBean> getList() {
        return data;
    }

    /**
     * Unlike the other nested beans here it is not marked Serializable; it pairs a creation time,
     * phone and uname with a list of key-value entries.
     */
    public static class OberatorNetworkBean {
        public String createtime;
        public List<KeyValueBean> data;
        public String phone;
        public String uname;
    }

    public static class NewNetWork implements Serializable{
        public String netpara;
        public String uniqueid;
        public String createuid;
        public String operator;
        public String phone;
        public String uname;
        public String createtime;
    }

    /**
     * Groups NewNetWork records under one operator string; NetworkBean below does the same with
     * plain strings.
     */
    public static class NewNetworkBean implements Serializable{
        public String operator;
        public List<NewNetWork> network;
    }

    public static class NetworkBean implements Serializable{
        public String operator;
        public List<String> network;
    }

    /**
     * Serializable; Java serialization also needs every object it reaches to be serializable,
     * which ClassifyBean, NetworkBean and NewNetworkBean are.
     */
    public static class DataBean implements Serializable {
        /**
         * Primitive boolean, so it reads false unless assigned.
         */
        public boolean editFlag;//是否编辑过
        public List<ClassifyBean> classify;
        public String cpicurl;

        public String id;
        public String title;
        public String description;
        public String sitename;
        public String cityid;
        public double lng;
        public double lat;
        public String species;
        public String probp;
        public String mode;
        public String gate;//进出站
        public String gateref;
        public String gatesite;
        public String exposetime;
        public int commonnum;
        public int praisenum;
        public String praiseflg;
        public int networknum;
        public String createuid;
        public String createtime;
        public String updateuid;
        public String updatetime;
        public String delflg;
        public String relevel;
        /**
         * Boxed Boolean, so besides true and false it is null when never assigned, and unboxing it
         * in a condition would then throw NullPointerException.
         */
        public Boolean relevelauth;
        public String perfect;
        public String oneself;
        public String source;
        public String location;
        public String mapid;
        public String linename;
        public List<NetworkBean> networklist;
        public List<NewNetworkBean> netinfos;
        public List<CommentBean> comment;
        public String hideflg;
        public String updatename;
        public String createname;//创建人名字
        public String cityname;
        public String transcribe;
        public String reddot;
        public String readflg;
        public String distance;
        public String examine;
        public int visitnum;//访问次数
        public String release;
        public String picurl;
        public String picurlsimple;
        public String network;
        public String delapply;//删除审批状态
        public String picdescription;

        public String phone;//电话
        public String country;
        public String dotid;
        public String trid;
        public String trdocname;
        public String checkinuid;
        public String checkintime;


        /**
         * Same check as in MapPointListResponse.DataBean: true only for the exact text "01", false
         * for null.
         */
        public boolean isDeleteSubmitted() {
            return TextUtils.equals(delapply, "01");
        }


        /**
         * Maps the codes "01", "02" and "03" to three fixed labels in that order; any other value,
         * null included, gives null, so callers must handle a missing label.
         */
        public String getProbpDes(){
            if(TextUtils.equals(probp, "01"))
                return "\u5fc5\u73b0";
            else if (TextUtils.equals(probp, "02"))
                return "\u9ad8\u6982\u7387";
            else if(TextUtils.equals(probp,"03"))
                return "\u4f4e\u6982\u7387";
            return null;
        }

        /**
         * Only "01" and "02" have labels; anything else, null included, returns null.
         */
        public String getGateDes(){
            if(TextUtils.equals(gate, "01"))
                return "\u8fdb\u7ad9\u95f8\u673a";
            else if (TextUtils.equals(gate, "02"))
                return "\u51fa\u7ad9\u95f8\u673a";
            return null;
        }

        /**
         * Adds a leading newline only when sitename is non-empty: sitename "X" with description
         * "Y" gives "\nY", an empty sitename gives "Y", and an empty or null description gives
         * null whatever sitename holds.
         */
        public String getPointDesc() {
            if (TextUtils.isEmpty(description))
                return null;
            else
                return TextUtils.isEmpty(sitename)?description:"\n" + description;
        }

        /**
         * 点类型
         */
        public String getSpeciesText(){
            // Reads string resources through MyApplication.getContext(), so that context must be
            // available; "00" and "01" pick the two specific labels, and every other value, null
            // included, falls to the other-type label, so unlike getProbpDes this method has no
            // null branch.
            if(TextUtils.equals(species, "00"))
                return MyApplication.getContext().getString(R.string.problem_point);
            else if (TextUtils.equals(species, "01"))
                return MyApplication.getContext().getString(R.string.special_environment_point);
            else
                return MyApplication.getContext().getString(R.string.other_type_point);
        }




        /**
         * sort is text, so any ordering by it compares strings, where "10" sorts before "9".
         */
        public static class ClassifyBean implements Serializable {
            public String id;
            public String dotid;
            public String content;
            public String sort;
            public String createuid;
            public String createtime;
            public String delflg;
        }
    }

}
