/*
 * Declares Retrofit endpoints for NFC test lines, test points, comments, praise and POS devices.
 * Test-line and test-point lists page through pageNo and pageSize. Creating and updating a test
 * line are form-encoded POSTs with the same fields, and the update adds id. Comment and praise are
 * POSTs that carry every value in the query string rather than a body. POS management uses GETs
 * keyed by deviceid or posname.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.NfcPOSListResponse;
import com.brarerio.android.znet.bean.NfcTestLineDetailCommentResponse;
import com.brarerio.android.znet.bean.NfcTestLineDetailResponse;
import com.brarerio.android.znet.bean.NfcTestLineEditResponse;
import com.brarerio.android.znet.bean.NfcTestLineListResponse;
import com.brarerio.android.znet.bean.NfcTestPointDetailResponse;
import com.brarerio.android.znet.bean.NfcTestPointListResponse;
import com.brarerio.android.znet.mine.StringResponseData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NfcApi {
  @GET("/cjMap/getZnetNfcTestLineList") Call<NfcTestLineListResponse> queryNfcTestLineList(
      @Query("city") String city, @Query("country") String country, @Query("pageNo") int pageno,
      @Query("pageSize") int pagesize);

  @GET("/cjMap/getZnetNfcTestLine") Call<NfcTestLineDetailResponse> queryNfcTestLineDetail(
      @Query("id") String rid);

  @FormUrlEncoded @POST("/cjMap/createZnetNfcTestLine") Call<ResponseData> createNfcTestLine(
      @Field("city") String city, @Field("country") String country,
      @Field("description") String description, @Field("deviceid") String deviceid,
      @Field("linename") String linename, @Field("nfcsupport") String nfcsupport,
      @Field("picurl") String picurl, @Field("picurlsimple") String picurlsimple,
      @Field("routename") String routename, @Field("transporttype") String transporttype);

  /**
   * Carries the createNfcTestLine field set plus id. The response decodes into
   * NfcTestLineEditResponse instead of the generic ResponseData.
   */
  @FormUrlEncoded @POST("/cjMap/updateZnetNfcTestLine") Call<NfcTestLineEditResponse> editNfcTestLine(
      @Field("city") String city, @Field("country") String country,
      @Field("description") String description, @Field("deviceid") String deviceid,
      @Field("id") String id, @Field("linename") String linename,
      @Field("nfcsupport") String nfcsupport, @Field("picurl") String picurl,
      @Field("picurlsimple") String picurlsimple, @Field("routename") String routename,
      @Field("transporttype") String transporttype);

  /**
   * source=00 is fixed in the path and merged with the id query parameter, so this call always
   * sends that source value.
   */
  @GET("/cjMap/getZNetCommentReplyDetails?source=00")
  Call<NfcTestLineDetailCommentResponse> getCommentDetail(@Query("id") @NotNull String id);

  @GET("cjMap/deleteNfcTestLine") Call<ResponseData> deleteNfcTestLine(@Query("id") String id);

  /**
   * A POST with no body: all twelve values go in the query string in parameter order, so a long
   * commentcontent lengthens the URL.
   */
  @POST("cjMap/commentContribution") Call<StringResponseData> doComment(
      @Query("tocommentid") @NotNull String tocommentid, @Query("eventid") @NotNull String eventid,
      @Query("source") @NotNull String source, @Query("level") @NotNull String level,
      @Query("anonymousflg") @NotNull String anonymousflg,
      @Query("commentcontent") @NotNull String commentcontent,
      @Query("privateflg") @NotNull String privateflg, @Query("touid") @NotNull String touid,
      @Query("toreplyid") @NotNull String toreplyid, @Query("fromflg") @NotNull String fromflg,
      @Query("type") @NotNull String type, @Query("contributionid") @NotNull String contributionid);

  /**
   * Sends delflg together with the same identifying keys that doComment uses: eventid, source,
   * fromflg, type and contributionid.
   */
  @POST("cjMap/praiseContribution") Call<StringResponseData> doPraise(
      @Query("eventid") @NotNull String eventid, @Query("source") @NotNull String source,
      @Query("delflg") @NotNull String delflg, @Query("fromflg") @NotNull String fromflg,
      @Query("type") @NotNull String type, @Query("contributionid") @NotNull String contributionid);

  /**
   * Deletes by id with a fromflg key, and decodes into StringResponseData rather than
   * ResponseData.
   */
  @GET("cjMap/deleteZNetContributionComment") Call<StringResponseData> deleteCommentOrReplay(
      @Query("id") @NotNull String id, @Query("fromflg") @NotNull String fromflg);

  /**
   * Three separate ordering keys are sent, and any passed as null is left out of the query. pageNo
   * and pageSize are primitives and always sent.
   */
  @GET("/cjMap/getNfcTestPointList") Call<NfcTestPointListResponse> queryNfcTestPointList(
      @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("city") String city,
      @Query("country") String country, @Query("distanceorder") String distanceorder,
      @Query("updatetimeorder") String updatetimeorder, @Query("relevelorder") String relevelorder,
      @Query("ylimit") String ylimit);

  @GET("/cjMap/getNfcTestPointDetail") Call<NfcTestPointDetailResponse> queryNfcTestPointDetail(
      @Query("id") String id);

  /**
   * Takes no parameters and decodes into NfcPOSListResponse.
   */
  @GET("/cjMap/getOptionalPos") Call<NfcPOSListResponse> getOptionalPos();

  @GET("/cjMap/createPos") Call<ResponseData> createPos(@Query("posname") @NotNull String posname);

  @GET("/cjMap/updatePosName") Call<ResponseData> updatePosName(
      @Query("deviceid") @NotNull String deviceid, @Query("posname") @NotNull String posname);

  @GET("/cjMap/deletePos") Call<ResponseData> deletePos(
      @Query("deviceid") @NotNull String deviceid);

  /**
   * Sends a second id, todeviceid, next to deviceid, whereas deletePos sends only deviceid.
   */
  @GET("/cjMap/confirmAndDeletePos") Call<ResponseData> confirmAndDeletePos(
      @Query("deviceid") @NotNull String deviceid, @Query("todeviceid") @NotNull String todeviceid);
}
