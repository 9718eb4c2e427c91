package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.CreatePhotoWallResponse;
import com.brarerio.android.znet.bean.FtContributionListResponse;
import com.brarerio.android.znet.bean.FtSpecialLocationListResponse;
import com.brarerio.android.znet.bean.FtTestLineDetailResponse;
import com.brarerio.android.znet.bean.FtTestLineEditResponse;
import com.brarerio.android.znet.bean.FtTestLineListResponse;
import com.brarerio.android.znet.bean.FtTestPointDetailResponse;
import com.brarerio.android.znet.bean.FtZoneDetailResponse;
import com.brarerio.android.znet.bean.UserPunchInRecordListBean;
import com.brarerio.android.znet.bean.UserZoneAllRecordListBean;
import com.brarerio.android.znet.bean.UserZoneEnterRecordListBean;
import com.brarerio.android.znet.mine.StringResponseData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FtApi {
    /**
     * Same path and parameter as FtMyDataApi.queryFtZoneDetailResult. A null uid drops the key
     * instead of sending an empty value.
     */
    @GET("cjMap/getPersonalCenterInfo")
    Call<FtZoneDetailResponse> queryFtZoneDetailResult(@Query("uid") String uid);

    /**
     * The arguments are pageNo then pageSize, which is the reverse of the uid-based record queries
     * below.
     */
    @GET("/cjMap/getFtContributionList")
    Call<FtContributionListResponse> queryFtContribution(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("cjMap/getZNetPunchInRecordDate")
    Call<UserPunchInRecordListBean> queryPunchInRecord(@Query("uid") @NotNull String uid, @Query("pageSize") @NotNull int pageSize,
                                                       @Query("pageNo") @NotNull int pageNo);


    /**
     * This takes uid, pageSize, pageNo in the same order as queryPunchInRecord; only the path and
     * the response type differ.
     */
    @GET("cjMap/getFtZoneWhole")
    Call<UserZoneAllRecordListBean> queryZoneAllRecord(@Query("uid") @NotNull String uid, @Query("pageSize") @NotNull int pageSize,
                                                       @Query("pageNo") @NotNull int pageNo);


    /**
     * This has the same argument order as the two queries above, so the same silent swap of
     * pageSize and pageNo is possible.
     */
    @GET("cjMap/getFtZoneUserInput")
    Call<UserZoneEnterRecordListBean> queryZoneEntreRecord(@Query("uid") @NotNull String uid, @Query("pageSize") @NotNull int pageSize,
                                                           @Query("pageNo") @NotNull int pageNo);

    /**
     * 回复/评论
     *
     * @param tocommentid 对话题的回复 所回复评论的ID cjcomment_contribution comment_id
     * @param eventid 话题ID
     * @param source 00--暂时都是这个
     * @param level 01-- 评论 02--回复
     * @param anonymousflg 匿名发言 00-不是 01-是
     * @param commentcontent 评论内容
     * @param privateflg 00--暂时都是这个 暂时
     * @param touid 用户详情-->集合 目前 可以为其他人 也可以为自己
     * @param toreplyid 话题时候为0 否则为被 回复dialog ID
     * @param fromflg 05--话题详情页
     * @param contributionid 如果是回复的 这个对象就是被评论Bean里面的ContributionID
     * @return
     */
    @POST("cjMap/commentContribution")
    Call<StringResponseData> doComment(@Query("tocommentid") @NotNull String tocommentid,
                                       @Query("eventid") @NotNull String eventid,
                                       @Query("source") @NotNull String source,
                                       @Query("level") @NotNull String level,
                                       @Query("anonymousflg") @NotNull String anonymousflg,
                                       @Query("commentcontent") @NotNull String commentcontent,
                                       @Query("privateflg") @NotNull String privateflg,
                                       @Query("touid") @NotNull String touid,
                                       @Query("toreplyid") @NotNull String toreplyid,
                                       @Query("fromflg") @NotNull String fromflg,
                                       @Query("type") @NotNull String type,
                                       @Query("contributionid") @NotNull String contributionid
    );

    @POST("cjMap/praiseContribution")
    Call<StringResponseData> doPraise(
            @Query("eventid") @NotNull String eventid, @Query("source") @NotNull String source,
            @Query("delflg") @NotNull String delflg, @Query("fromflg") @NotNull String fromflg,
            @Query("type") @NotNull String type,
            @Query("contributionid") @NotNull String contributionid);


    /**
     * 获取点评详情
     * @param id
     * @return
     */
    @GET("/cjMap/getFtSpecialLocationById")
    Call<FtTestPointDetailResponse> queryFtTestPointDetail(@Query("id") String id);

    /**
     * The Java names page and size map to the pageNo and pageSize keys. The order flags, city,
     * country and ylimit are plain Strings. Passing null for one leaves that key out of the
     * request, so only the filters a caller sets are sent.
     */
    @GET("/cjMap/getFtSpecialLocationList")
    Call<FtSpecialLocationListResponse> queryFtSpecialLocationList(
            @Query("pageNo") int page, @Query("pageSize") int size, @Query("city") String city,
            @Query("country")  String country, @Query("distanceorder")  String distanceorder,
            @Query("updatetimeorder")  String updatetimeorder, @Query("relevelorder") String relevelorder,
            @Query("ylimit") String ylimit);

    /**
     * 获取测试线路列表
     * @return
     */
    @GET("/cjMap/getFtTestLineList")
    Call<FtTestLineListResponse> queryFtTestLineList(@Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("city") String city,
                                                     @Query("country") String country,
                                                     @Query("effectiveflg") String effectiveFlg);

    /**
     *
     * 根据id获取测试线路
     * @param id FtTestLine_id
     * @return
     */
    @GET("/cjMap/getFtTestLineById")
    Call<FtTestLineDetailResponse> queryFtTestLineDetail(@Query("id") String id);

    /**
     * 删除测试线路
     * @param id FtTestLine_id
     * @return
     */
    @GET("cjMap/deleteFtTestLine")
    Call<ResponseData> deleteFtTestLine(@Query("id") String id);

    /**
     * 根据id获取评论详情
     * @param commentId 评论id
     * @return
     */
    @GET("/cjMap/getZNetCommentReplyDetails?source=00")
    Call<FtTestLineDetailResponse> getCommentDetail(@Query("id") @NotNull String commentId);

    /**
     * 根据id删除评论或回复
     * @param commentId 评论id
     * @return
     */
    @GET("cjMap/deleteZNetContributionComment")
    Call<StringResponseData> deleteCommentOrReplay(@Query("id") @NotNull String commentId,
                                                          @Query("fromflg") @NotNull String fromflg);

    /**
     * 圈子关注与取消关注
     * @param type 01-关注 00-取消
     * @param concernuid 可以是个人用户ID，可以是公司ID，也可以传组ID
     * @param source 00--公司；01--组；02--个人 需要传数
     * @return
     */
    @GET("/cjMap/setFtCircleConcern")
    Call<StringResponseData> doConcern(@Query("type") @NotNull String type, @Query("concernuid") @NotNull String concernuid,
                                       @Query("source") @NotNull String source);

    /**
     * 新建照片墙
     * @param url  (data) 图片路径
     * @param pointId （pointid）点评id
     * @return
     */
    @FormUrlEncoded
    @POST("/cjMap/createZNetPhotoWall")
    Call<CreatePhotoWallResponse> createPhotoWall(@Field("data") String url, @Field("pointid") String pointId);

    /**
     * 新建测试线路
     * @param picUrl  图片路径
     * @param picUrlSimple   压缩图片路径
     * @param lineName   线路名称
     * @param operator   联通、移动、电信（按已经写好的字典表）
     * @param cityOperatorId   地市分公司 （按已经写好的字典表）
     * @param networkId  4G、NB、特殊 （按已经写好的字典表）
     * @param lineLink   4g 100M 10CA， 5g，12CA
     * @param description  描述 备注
     * @param country 省
     * @param city 市
     * @param effectiveFlg 有效标志 00有效,01无效
     * @param delFlg 留空
     * @return
     */
    @FormUrlEncoded
    @POST("/cjMap//createZNetFtTestLine")
    Call<ResponseData> createFtTestLine(@Field("picurl") @NotNull String picUrl,
                                   @Field("picurlsimple") String picUrlSimple,
                                   @Field("linename") String lineName, @Field("operator") String operator,
                                   @Field("cityoperatorid") String cityOperatorId, @Field("networkid") String networkId,
                                   @Field("linelink") String lineLink, @Field("description") String description,
                                   @Field("country") String country,
                                   @Field("city")  String city, @Field("effectiveflg")  String effectiveFlg,
                                   @Field("delflg")  String delFlg);



    /**
     * 修改测试线路
     * @param id 测试线路id
     * @param picUrl  图片路径
     * @param picUrlSimple   压缩图片路径
     * @param lineName   线路名称
     * @param operator   联通、移动、电信（按已经写好的字典表）
     * @param cityOperatorId   地市分公司 （按已经写好的字典表）
     * @param networkId  4G、NB、特殊 （按已经写好的字典表）
     * @param lineLink   4g 100M 10CA， 5g，12CA
     * @param description  描述 备注
     * @param country 省
     * @param city 市
     * @param effectiveFlg 有效标志 00有效,01无效
     * @param delFlg 留空
     * @return
     */
    @FormUrlEncoded
    @POST("/cjMap/editZNetFtTestLine")
    Call<FtTestLineEditResponse> editFtTestLine(@Field("id") @NotNull String id,
                                                @Field("picurl") String picUrl,
                                                @Field("picurlsimple") String picUrlSimple,
                                                @Field("linename") String lineName,
                                                @Field("operator") String operator,
                                                @Field("cityoperatorid") String cityOperatorId,
                                                @Field("networkid") String networkId,
                                                @Field("linelink") String lineLink,
                                                @Field("description") String description,
                                                @Field("country") String country,
                                                @Field("city")  String city,
                                                @Field("effectiveflg")  String effectiveFlg,
                                                @Field("delflg")  String delFlg);

}
