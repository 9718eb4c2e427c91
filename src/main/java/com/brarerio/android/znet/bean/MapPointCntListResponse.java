/*
 * Holds the per-category point counts for a city, exposing them through ListResponseData.getList.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

/**
 * 城市各类点位的数量，每类一条。
 */
public class MapPointCntListResponse extends ListResponseData<MapPointCntListResponse.DataBean> {

    private List<DataBean> data;

    @Override
    public List<DataBean> getList() {
        return data;
    }

    /**
     * type 为点位类别代码（如 "05" 本地体验），num 为数量，attention 表示有需要关注的点。
     */
    public static class DataBean {
        private String type;
        private int num;
        private boolean attention;

        public String getType() {
            return type;
        }

        public int getNum() {
            return num;
        }

        /**
         * Named get rather than is; the value is false when the response leaves the field out.
         */
        public boolean getAttention() {
            return attention;
        }
    }
}
