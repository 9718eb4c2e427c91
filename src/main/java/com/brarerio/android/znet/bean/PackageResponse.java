/*
 * Holds an operator package list response: one operator name and one description text per entry.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.List;

/**
 * 城市运营商套餐列表。
 */
public class PackageResponse extends ResponseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        // The list exactly as parsed; null when the response had no data.
        return data;
    }

    /**
     * operator 为运营商，backup 为套餐说明。
     */
    public static class DataBean {
        private String operator;
        private String backup;

        public String getOperator() {
            return operator;
        }

        public String getBackup() {
            return backup;
        }
    }
}
