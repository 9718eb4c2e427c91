/*
 * Response listing every city's operators, grouped by first letter as a map from letter to list.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部城市运营商，data 按首字母分组：{"A":[...],"B":[...]}。
 */
public class AllOperatorListResponse extends ResponseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends HashMap<String, List<GlobalOperatorBean>> {

        /**
         * 没有该字母的运营商时返回空列表。
         */
        public List<GlobalOperatorBean> getGlobalOperatorBean(String letter) {
            // get returns null for a letter that is not in the map. In that case a new empty list
            // is returned, and anything added to it is not stored in the map.
            List<GlobalOperatorBean> list = get(letter);
            return list == null ? new ArrayList<>() : list;
        }
    }
}
