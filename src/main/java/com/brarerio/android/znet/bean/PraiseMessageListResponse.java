/*
 * Holds one page of like notifications, using the same row type as the comment notifications so
 * both lists can share handling.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ListResponseData;

import java.util.List;

/**
 * 点赞消息分页列表。
 */
public class PraiseMessageListResponse extends ListResponseData<PraiseMessageListResponse.DataBean> {

    private List<DataBean> data;

    @Override
    public List<DataBean> getList() {
        // The list exactly as parsed; null when the response had no data.
        return data;
    }

    /**
     * 与评论消息是同一种互动消息记录：eventid 为被点赞内容的 id，type 决定打开哪个详情页，
     * readflg "00" 未读、"01" 已读。
     */
    public static class DataBean extends CommentMessageListResponse.DataBean {
    }
}
