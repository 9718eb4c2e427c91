/*
 * Declares the Retrofit calls for check-ins and the feed built on them: creating or recording a
 * check-in, paging city, personal, picture, location and circle lists, reading one check-in or
 * comment thread, praising, commenting, following and deleting. Every method is a GET, so all
 * arguments, including long text such as description and picture URLs, go into the query string.
 * Paged calls take pageSize and pageNo as ints, which Retrofit writes as decimal text. Relative
 * and slash-led paths are mixed here, and they resolve against different parts of the base URL
 * when that URL has a path segment.
 */
package com.brarerio.android.znet.api;

import androidx.annotation.NonNull;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.CityOneDayPunchInRecordListBean;
import com.brarerio.android.znet.bean.PersonalPunchInInfoBean;
import com.brarerio.android.znet.bean.PunchInDetailResponse;
import com.brarerio.android.znet.bean.PunchInImageTextListBean;
import com.brarerio.android.znet.bean.PunchInLocationListBean;
import com.brarerio.android.znet.bean.PunchInResultInfoBean;
import com.brarerio.android.znet.bean.ServiceTargetBean;
import com.brarerio.android.znet.bean.UserPunchInRecordListBean;
import com.brarerio.android.znet.mine.StringResponseData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * punchIn and punchInInfo take the same fifteen parameters in the same order and differ only in
 * endpoint, so one set of arguments fits either call; both replies parse as PunchInResultInfoBean.
 */
public interface PunchInApi {

    /**
     * 新增打卡信息
     *
     * @return
     */
    @GET("cjMap/appCreateZNetCheckin")
    Call<PunchInResultInfoBean> punchIn(@Query("type") @NotNull String type,
                                        @Query("mode") @NotNull String mode,
                                        @Query("country") @NotNull String country,
                                        @Query("cityname") @NotNull String cityname,
                                        @Query("province") String province,
                                        @Query("district") String district,
                                        @Query("description") String description,
                                        @Query("showflg") String showflg,
                                        @Query("picurl") String picurl,
                                        @Query("picurlsimple") String picurlsimple,
                                        @Query("picdescription") String picdescription,
                                        @Query("firstparty") String firstparty,
                                        @Query("scompanyid") String scompanyid,
                                        @Query("lng") String lng,
                                        @Query("lat") String lat
    );

    /**
     * 记录用户打卡信息
     *
     * @return
     */
    @GET("cjMap/recordZNetCheckinParam")
    Call<PunchInResultInfoBean> punchInInfo(@Query("type") @NotNull String type,
                                            @Query("mode") @NotNull String mode,
                                            @Query("country") @NotNull String country,
                                            @Query("cityname") @NotNull String cityname,
                                            @Query("province") String province,
                                            @Query("district") String district,
                                            @Query("description") String description,
                                            @Query("showflg") String showflg,
                                            @Query("picurl") String picurl,
                                            @Query("picurlsimple") String picurlsimple,
                                            @Query("picdescription") String picdescription,
                                            @Query("firstparty") String firstparty,
                                            @Query("scompanyid") String scompanyid,
                                            @Query("lng") String lng,
                                            @Query("lat") String lat);


    /**
     * Pages one city's check-in records filtered by type; the reply type is the same
     * PunchInImageTextListBean that the picture list and both circle lists return.
     */
    @GET("/cjMap/getZNetCityHomeRecord")
    Call<PunchInImageTextListBean> queryCityPunchInRecord(@Query("pageSize") @NotNull int pageSize,
                                                          @Query("pageNo") @NotNull int pageNo,
                                                          @Query("type") @NotNull String type,
                                                          @Query("country") @NotNull String country,
                                                          @Query("city") @NotNull String city);


    /**
     * No user id is passed, so the server must identify the user from something outside these
     * arguments.
     */
    @GET("/cjMap/getZNetCheckinRecord")
    Call<PersonalPunchInInfoBean> queryPersonalPunchInRecord(@Query("city") @NotNull String city,
                                                             @Query("country") @NotNull String country);


    /**
     * Lists one city's records for a single day, given as a date string that is sent unchanged.
     */
    @GET("/cjMap/getZNetRecordByDate")
    Call<CityOneDayPunchInRecordListBean> queryCityOneDayPunchInRecord(@Query("country") @NotNull String country,
                                                                       @Query("city") @NotNull String city,
                                                                       @Query("date") @NotNull String date);

    /**
     * The reply parses as PersonalPunchInInfoBean, the same type queryPersonalPunchInRecord
     * returns, even though this call sends a setting rather than a city.
     */
    @GET("/cjMap/changeNoReminderSettingRequired")
    Call<PersonalPunchInInfoBean> setNetRemindPunchInTime(@Query("nocheckinremind") @NotNull String nocheckinremind);


    /**
     * Fetches one check-in by id; getCommentDetail parses its reply into the same
     * PunchInDetailResponse type.
     */
    @GET("/cjMap/getZnetCheckinDetails")
    Call<PunchInDetailResponse> queryPunchInDetailResponse(@Query("id") @NonNull String id);

    /**
     * Pages picture records with no city or type filter, returning the shared image-text list
     * type.
     */
    @GET("/cjMap/getZNetPictureRecord")
    Call<PunchInImageTextListBean> queryPunchInImageTextList(@Query("pageSize") @NotNull int pageSize,
                                                             @Query("pageNo") @NotNull int pageNo);

    /**
     * Pages location records with the same paging arguments as the picture list but its own
     * PunchInLocationListBean reply.
     */
    @GET("/cjMap/getZNetLocationRecord")
    Call<PunchInLocationListBean> queryPunchInLocationList(@Query("pageSize") @NotNull int pageSize,
                                                           @Query("pageNo") @NotNull int pageNo);

    /**
     * Same paging arguments and reply type as the followed-circle list below; only the endpoint
     * differs.
     */
    @GET("/cjMap/getFtCircleList")
    Call<PunchInImageTextListBean> queryFTAllPunchInImageTextList(@Query("pageSize") @NotNull int pageSize,
                                                                  @Query("pageNo") @NotNull int pageNo);

    /**
     * Differs from the previous call only in endpoint, so the two lists can share paging and
     * rendering code.
     */
    @GET("/cjMap/getFtCircleFocusOnList")
    Call<PunchInImageTextListBean> queryFTConcernPunchInImageTextList(@Query("pageSize") @NotNull int pageSize,
                                                                      @Query("pageNo") @NotNull int pageNo);

    /**
     * One endpoint takes eventid and source to pick the target, with delflg sent alongside as a
     * string flag.
     */
    @GET("/cjMap/doZNetPraise")
    Call<StringResponseData> doPraise(@Query("eventid") @NotNull String eventid,
                                      @Query("source") @NotNull String source,
                                      @Query("delflg") @NotNull String delflg);

    /**
     * Short overload for the same endpoint as the longer one; privateflg, touid and toreplyid are
     * simply absent from this URL.
     */
    @GET("/cjMap/doZNetComment")
    Call<StringResponseData> doComment(@Query("tocommentid") @NotNull String tocommentid,
                                       @Query("eventid") @NotNull String eventid,
                                       @Query("source") @NotNull String source,
                                       @Query("level") @NotNull String level,
                                       @Query("anonymousflg") @NotNull String anonymousflg,
                                       @Query("commentcontent") @NotNull String commentcontent);

    /**
     * Java picks between the two doComment overloads by argument count at compile time; this one
     * adds privateflg, touid and toreplyid to the query.
     */
    @GET("/cjMap/doZNetComment")
    Call<StringResponseData> doComment(@Query("tocommentid") @NotNull String tocommentid,
                                       @Query("eventid") @NotNull String eventid,
                                       @Query("source") @NotNull String source,
                                       @Query("level") @NotNull String level,
                                       @Query("anonymousflg") @NotNull String anonymousflg,
                                       @Query("commentcontent") @NotNull String commentcontent,
                                       @Query("privateflg") @NotNull String privateflg,
                                       @Query("touid") @NotNull String touid,
                                       @Query("toreplyid") @NotNull String toreplyid);

    /**
     * source=00 is fixed in the path and merged with the id query parameter, so every call sends
     * that source value whatever the caller passes elsewhere.
     */
    @GET("/cjMap/getZNetCommentReplyDetails?source=00")
    Call<PunchInDetailResponse> getCommentDetail(@Query("id") @NotNull String id);

    /**
     * Takes only an id with no type argument, so the same call serves comments and replies.
     */
    @GET("/cjMap/deleteZNetComment")
    Call<StringResponseData> deleteCommentOrReplay(@Query("id") @NotNull String id);

    /**
     * Takes the target user id as concernuid, with type and source sent as strings alongside it on
     * one endpoint.
     */
    @GET("/cjMap/setFtCircleConcern")
    Call<StringResponseData> doConcern(@Query("type") @NotNull String type,
                                       @Query("concernuid") @NotNull String concernuid,
                                       @Query("source") @NotNull String source);

    /**
     * 删除打卡
     *
     * @param id
     * @return
     */
    @GET("/cjMap/deleteCheckinRecord")
    Call<StringResponseData> deletePunchIn(@Query("id") @NotNull String id);

    /**
     * Takes no parameters; the reply parses as ServiceTargetBean.
     */
    @GET("/cjMap/getCustomerListThree")
    Call<ServiceTargetBean> queryServiceTarget();

    /**
     * 根据日期查询打卡记录
     *
     * @param uid      用户的id
     * @param pageNo   页号
     * @param pageSize 每页的个数
     * @return
     */
    @GET("cjMap/getZNetPunchInRecordDate")
    Call<UserPunchInRecordListBean> queryPunchInRecord(@Query("uid") @NotNull String uid,
                                                       @Query("pageSize") @NotNull int pageSize,
                                                       @Query("pageNo") @NotNull int pageNo);

    /**
     * Sends no parameters and parses only the base ResponseData type, not a check-in bean.
     */
    @GET("/cjMap/updateCheckinTips")
    Call<ResponseData> updateTodayPunchInInfo();
}
