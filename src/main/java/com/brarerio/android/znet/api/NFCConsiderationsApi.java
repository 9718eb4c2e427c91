/*
 * Declares Retrofit endpoints for NFC attention notes and their praise, comments and replies.
 * Create, edit, comment and reply are form-encoded POSTs, so their @Field values go in the request
 * body. The remaining calls are GETs that put the id in the query string.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.ConsiderationsBean;
import com.brarerio.android.znet.mine.StringResponseData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NFCConsiderationsApi {

  @GET("/cjMap/getNfcAttention") Call<ConsiderationsBean> getNfcAttention(
      @Query("city") String city, @Query("country") String country);

  @POST("/cjMap/createNfcAttention") @FormUrlEncoded Call<ResponseData> createNfcAttention(
      @Field("city") String city, @Field("content") String content,
      @Field("country") String country, @Field("picurl") String picurl,
      @Field("picurlsimple") String picurlsimple);

  @GET("/cjMap/deleteNfcAttention") Call<StringResponseData> deleteNFCCon(
      @Query("id") @NotNull String id);

  @GET("/cjMap/praiseNfcAttention") Call<StringResponseData> praiseNfcAttention(
      @Query("id") String id);

  @GET("/cjMap/cancelPraiseNfcAttention") Call<StringResponseData> cancelPraiseNfcAttention(
      @Query("id") String id);

  @POST("/cjMap/commentNfcAttention") @FormUrlEncoded Call<StringResponseData> commentNfcAttention(
      @Field("content") String content, @Field("id") String id);

  /**
   * Sends the same fields as createNfcAttention plus id, which selects the note to change, and
   * decodes into ResponseData.
   */
  @POST("/cjMap/editNfcAttention") @FormUrlEncoded Call<ResponseData> editNfcAttention(
      @Field("city") String city, @Field("content") String content,
      @Field("country") String country, @Field("id") String id, @Field("picurl") String picurl,
      @Field("picurlsimple") String picurlsimple);

  /**
   * Removes a comment by id, while deleteNFCCon removes the note itself. Both decode into
   * StringResponseData.
   */
  @GET("/cjMap/deleteNfcAttentionComment") Call<StringResponseData> deleteNfcAttentionComment(
      @Query("id") @NotNull String id);

  /**
   * Sends its six values as form fields in the body. By contrast, the doComment call in NfcApi
   * puts every value in the query string.
   */
  @POST("/cjMap/replyNfcAttention") @FormUrlEncoded Call<StringResponseData> doReplyComment(
      @Field("anonymousflg") String anonymousflg, @Field("content") String content,
      @Field("id") String id, @Field("privateflg") String privateflg,
      @Field("tocommentid") String tocommentid, @Field("toreplyid") String toreplyid);
}
