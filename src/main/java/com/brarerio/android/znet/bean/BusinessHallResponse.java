/*
 * Response carrying a list of business halls. Each hall is a DataBean of plain string fields.
 * picurl and distance stay as text, so callers must parse them before use.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

/**
 * 城市营业厅列表。
 */
public class BusinessHallResponse extends ResponseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * picurl 是图片地址的 JSON 数组文本；distance 是距离的数字文本。
     */
    public static class DataBean {

        /**
         * title, mtitle and dotid are public and have no getters, unlike the private fields below.
         */
        public String title;
        public String mtitle;
        public String dotid;
        private String id;
        private String operator;
        private String contactor;
        private String phone;
        private String address;
        /**
         * This holds the whole JSON array as one string; it has to be parsed to get the individual
         * image addresses.
         */
        private String picurl;
        private String realname;
        private String createtime;
        /**
         * The distance is numeric text, so compare it only after parsing: as strings, "10" sorts
         * before "9".
         */
        private String distance;

        public String getId() {
            return id;
        }

        public String getOperator() {
            return operator;
        }

        public String getContactor() {
            return contactor;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getRealname() {
            return realname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDistance() {
            return distance;
        }
    }
}
