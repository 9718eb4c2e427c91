/*
 * Retrofit service for dot records, covering personal, published and trajectory lists, dot
 * creation and completion, release and editing, deletion, network entries on a dot, and comments
 * and praise on contributions. The MODE and SPECIES constants are the codes for createDot's mode
 * and species query values. Most calls are GETs whose data travels in the query string.
 * releaseDot, editReleaseDot and addNetwork send form bodies, and the two comment and praise calls
 * POST with only query parameters. A null query or field value is dropped from the request, and
 * the NotNull annotations are not enforced by Retrofit.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.CategoryResponse;
import com.brarerio.android.znet.bean.CreateDotBean;
import com.brarerio.android.znet.bean.DotChangeRecordListResponse;
import com.brarerio.android.znet.bean.DotDetailBean;
import com.brarerio.android.znet.bean.DotTipResponse;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.StringListResponseData;
import com.brarerio.android.znet.bean.VerifyAddNetworkResponse;
import com.brarerio.android.znet.bean.conflictPointValueBean;
import com.brarerio.android.znet.mine.StringResponseData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DotApi {

    /**
     * Codes for createDot's mode parameter. Both are two-character strings and are sent as they
     * stand.
     */
    String MODE_MAP = "01";
    String MODE_FLOAT = "00";

    /**
     * Codes for createDot's species parameter.
     */
    String SPECIES_PROBLEM = "00";
    String SPECIES_SPECIAL = "01";
    String SPECIES_OTHER = "02";

    /**
     * 我的Z点
     */
    @GET("/cjMap/getZNetMyDotRecord")
    Call<MineDotBean> queryMineDot(@Query("pageSize") @NotNull int pageSize, @Query("pageNo") @NotNull int pageNo, @Query("keywords") String keywords);

    /**
     * An overload on the same path that adds city and country. Passing null for both sends the
     * same query as the three-argument form.
     */
    @GET("/cjMap/getZNetMyDotRecord")
    Call<MineDotBean> queryMineDot(@Query("pageSize") @NotNull int pageSize, @Query("pageNo") @NotNull int pageNo, @Query("keywords") String keywords, @Query("city") String city, @Query("country") String country);

    /**
     * 我的Z点轨迹
     */
    @GET("cjMap/getZNetMyTrajectoryDotList")
    Call<MineDotBean> queryTrackDotByTrackId(@Query("pageSize") @NotNull int pageSize, @Query("pageNo") @NotNull int pageNo, @Query("trid") String trid, @Query("localid") String localid);

    /**
     * 我的Z点
     */
    @GET("cjMap/getZNetMyTrajectoryDotList")
    Call<MineDotBean> queryTrackDot(@Query("pageSize") @NotNull int pageSize, @Query("pageNo") @NotNull int pageNo, @Query("keywords") String keywords, @Query("date") String date);

    /**
     * 查询我的Z点轨迹按天分组
     */
    @GET("cjMap/getZNetMyTrajectoryDotDate")
    Call<StringListResponseData> queryTrackDateNum();

    /**
     * Paged the same way as queryMineDot, with keywords as the only filter.
     */
    @GET("/cjMap/getZNetDotReleaseRecord")
    Call<MineDotBean> queryPublishDot(@Query("pageSize") @NotNull int pageSize, @Query("pageNo") @NotNull int pageNo, @Query("keywords") String keywords);

    /**
     * pageSize comes before pageNo here too; swapping the arguments would still compile.
     */
    @GET("/cjMap/getChangeRecordList")
    Call<DotChangeRecordListResponse> queryChangeRecordList(@Query("pageSize") @NotNull int pageSize, @Query("pageNo") @NotNull int pageNo);

    /**
     * Categories are requested for one country.
     */
    @GET("/cjMap/getOptionalClassify")
    Call<CategoryResponse> getCategory(@NotNull @Query("country") String country);

    /**
     * The type string selects which tips the server returns.
     */
    @GET("/cjMap/getDotTipsInfo")
    Call<DotTipResponse> getDotTipsInfo(@NotNull @Query("type") String type);

    @FormUrlEncoded
    @POST("/cjMap/releaseZnetDot")
    Call<MapResponseData> releaseDot(@Query("classify") String classify,
                                     @Query("phonebrand") String phonebrand,
                                     @Field("znetDot") @NotNull String znetDot,
                                     @Query("cpicurl") String cPicUrl);

    /**
     * Uses the same split as releaseDot: znetDot in the body, classify and cpicurl in the URL, but
     * without phonebrand.
     */
    @FormUrlEncoded
    @POST("/cjMap/updateRecordDetails")
    Call<MapResponseData> editReleaseDot(@Query("classify") String classify, @Field("znetDot") @NotNull String znetDot, @Query("cpicurl") String cPicUrl);

    /**
     * Deletion is requested by GET with both id and backup in the query string.
     */
    @GET("/cjMap/applyDeleteRecord")
    Call<StringResponseData> deleteReleaseDot(@Query("id") @NotNull String id, @Query("backup") @NotNull String backup);

    /**
     * Coordinates are strings here, whereas createDot and completeDot take doubles, so callers
     * format them before calling.
     */
    @GET("/cjMap/getRecordDetails")
    Call<DotDetailBean> getDotDetail(@Query("id") @NotNull String id, @Query("from") @NotNull String from, @Query("lng") @NotNull String lng, @Query("lat") @NotNull String lat);

    /**
     * 修改轨迹档次规则
     */
    @GET("cjMap/updateDotRelevel")
    Call<ResponseData> setUpdateDotRelevel(@Query("id") String id, @Query("relevel") String relevel);

    /**
     * Unlike CommentApi's deleteCommentOrReplay, this targets the contribution comment endpoint
     * and also needs fromflg.
     */
    @GET("cjMap/deleteZNetContributionComment")
    Call<StringResponseData> deleteCommentOrReplay(@NotNull @Query("id") String id, @NotNull @Query("fromflg") String fromflg);

    /**
     * Same endpoint as CommentApi's eleven-argument doComment, plus contributionid; every value
     * goes in the URL even though the method is a POST.
     */
    @POST("cjMap/commentContribution")
    Call<StringResponseData> doComment(@NotNull @Query("tocommentid") String tocommentid,
                                       @NotNull @Query("eventid") String eventid,
                                       @NotNull @Query("source") String source,
                                       @NotNull @Query("level") String level,
                                       @NotNull @Query("anonymousflg") String anonymousflg,
                                       @NotNull @Query("commentcontent") String commentcontent,
                                       @NotNull @Query("privateflg") String privateflg,
                                       @NotNull @Query("touid") String touid,
                                       @NotNull @Query("toreplyid") String toreplyid,
                                       @NotNull @Query("fromflg") String fromflg,
                                       @NotNull @Query("type") String type,
                                       @NotNull @Query("contributionid") String contributionid);

    /**
     * delflg is sent with every praise request, so one call covers both sending a praise and
     * taking it back.
     */
    @POST("cjMap/praiseContribution")
    Call<StringResponseData> doPraise(@NotNull @Query("eventid") String eventid,
                                      @NotNull @Query("source") String source,
                                      @NotNull @Query("delflg") String delFlg,
                                      @NotNull @Query("fromflg") String fromflg,
                                      @NotNull @Query("type") String type,
                                      @NotNull @Query("contributionid") String contributionid);

    /**
     * The fixed source=00 is part of the path, and Retrofit appends id after it with an ampersand.
     */
    @GET("/cjMap/getZNetCommentReplyDetails?source=00")
    Call<DotDetailBean> getCommentDetail(@NotNull @Query("id") String id);

    // 根据经纬度获取当前地址50米范围内的公开点
    @GET("cjMap/find50mOpenPoint")
    Call<conflictPointValueBean> find50mOpenPoint(@Query("city") String city,
                                                  @Query("country") String country,
                                                  @Query("lat") Double lat,
                                                  @Query("lng") Double lng);


    /**
     * Form body call; a null network or phone is left out of the body, while id is always
     * expected.
     */
    @FormUrlEncoded
    @POST("/cjMap/addNetworkSecEd")
    Call<ResponseData> addNetwork(@NotNull @Field("id") String id, @Field("network") String network, @Field("phone") String phone);

    /**
     * Looks up by a single dot id.
     */
    @GET("/cjMap/findMyDotExistNetwork")
    Call<MineDotBean> getMyDotExistNetwork(@NotNull @Query("id") String id);

    /**
     * Coordinates are passed as strings alongside the dot id.
     */
    @GET("/cjMap/verifyAddNetwork")
    Call<VerifyAddNetworkResponse> verifyCanAddNetwork(@NotNull @Query("id") String id,
                                                                     @NotNull @Query("lng") String lng,
                                                                     @NotNull @Query("lat") String lat);

    /**
     * Sends the whole dot, including picture URLs and description, as GET query parameters. lat
     * and lng are primitives and are always present; null strings are dropped.
     */
    @GET("/cjMap/completeZnetDot")
    Call<MapResponseData> completeDot(@NotNull @Query("title") String title,
                                      @Query("location") String location,
                                      @Query("lat") double lat,
                                      @Query("lng") double lng,
                                      @Query("country") String country,
                                      @Query("cityname") String cityname,
                                      @Query("phone") String phone,
                                      @Query("network") String network,
                                      @Query("picurl") String picurl,
                                      @Query("picdescription") String picdescription,
                                      @Query("picurlsimple") String thumbnail,
                                      @Query("description") String description,
                                      @NotNull @Query("oneself") String oneself,
                                      @Query("classify") String classify,
                                      @Query("species") String species,
                                      @NotNull @Query("dotid") String dotid,
                                      @Query("cpicurl") String cPicUrl
    );
    /**
     * Sends uniqueid as a query value; a null here produces the same request as the no-argument
     * overload.
     */
    @GET("/cjMap/deleteDotNetwork")
    Call<ResponseData> deleteDotNetwork(@Query("uniqueid") String uniqueid);

    /**
     * Calls the same path with no query parameters at all.
     */
    @GET("/cjMap/deleteDotNetwork")
    Call<ResponseData> deleteDotNetwork();

    /**
     * Separate from deleteReleaseDot: this hits deleteRecordDetails with only an id.
     */
    @GET("/cjMap/deleteRecordDetails")
    Call<StringResponseData> deleteDot(@NotNull @Query("id") String id);

    /**
     * @param location 地址点名称
     * @param phone     登记人联系电话
     * @param network   网络名称
     * @param mode      发现模式(00：悬浮 01：地图点击)
     * @param species   点事件类型(00：问题点 01:特色点 02:其他)
     * @param remark    描述
     */
    @GET("/cjMap/createZnetDot")
    Call<CreateDotBean> createDot(@NotNull @Query("location") String location,
                                  @NotNull @Query("lat") double lat,
                                  @NotNull @Query("lng") double lng,
                                  @NotNull @Query("country") String country,
                                  @NotNull @Query("cityname") String cityname,
                                  @NotNull @Query("phone") String phone,
                                  @NotNull @Query("network") String network,
                                  @Query("mode") String mode,
                                  @Query("species") String species,
                                  @Query("description") String remark,
                                  @Query("localid") String localid);

}
