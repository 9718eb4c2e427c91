/*
 * Describes the group-join requests: listing joinable groups, applying to a group, paging through
 * application records, reading review feedback and handling an application. Every path is relative
 * to the Retrofit base URL. Each method returns a Call that the caller must execute or enqueue.
 */
package com.brarerio.android.znet.api;

import com.brarerio.android.znet.bean.AssignBean;
import com.brarerio.android.znet.bean.GroupApplicationFeedbackListResponse;
import com.brarerio.android.znet.bean.GroupApplicationListResponse;
import com.brarerio.android.znet.bean.JoinServiceTargetBean;
import com.brarerio.android.znet.mine.StringResponseData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * queryJoinGroup sends its companyid argument, a group id, under the query name backup.
 * processApplication sends its reason argument as reasons. queryGroupApplicationList takes int
 * page and size, which Retrofit turns into text query values.
 */
public interface JoinServiceTargetApi {

    /**
     * 查询可以加入的组
     * @return
     */
    @GET("cjMap/getCanJoinGroup")
    Call<AssignBean> queryAssignGroup();

    /**
     * 申请加入
     * @param accnum
     * @param companyid 为组ID
     * @return
     */
    @GET("cjMap/applyToJoinTheGroup")
    Call<JoinServiceTargetBean> queryJoinGroup(
            @Query("accnum") String accnum, @Query("backup") String companyid);

    /**
     * 查询申请记录
     * @param page
     * @param size
     * @return
     */
    @GET("cjMap/getGroupApplyList")
    Call<GroupApplicationListResponse> queryGroupApplicationList(
            @Query("pageNo") int page, @Query("pageSize") int size);

    /**
     * 查询审核反馈列表
     * @return
     */
    @GET("cjMap/getApplyToGroupFeedback")
    Call<GroupApplicationFeedbackListResponse> queryGroupApplicationFeedbackList();

    /**
     * 处理邀请消息
     * @param groupIds
     * @param handle
     * @param id
     * @param reason
     * @return
     */
    @GET("cjMap/handleApplyToGroup")
    Call<StringResponseData> processApplication(
            @Query("groupids") @NotNull String groupIds, @Query("handle") @NotNull String handle,
            @Query("id") @NotNull String id, @Query("reasons") @NotNull String reason);
}
