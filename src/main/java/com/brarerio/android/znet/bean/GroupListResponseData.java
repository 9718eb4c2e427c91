/*
 * Group-list reply: getList hands the list field to ListResponseData, and ApplyBean carries the
 * application counts sent alongside it.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

public class GroupListResponseData extends ListResponseData<GroupInfoEntity> {
    public ApplyBean apply;
    public List<GroupInfoEntity> list;

    public static class ApplyBean{
        public int applynum;
        public int newapplynum;
    }

    @Override
    public List<GroupInfoEntity> getList() {
        return list;
    }
}
