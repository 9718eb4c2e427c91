/*
 * Retrofit service for experience posts: a paged list, details, creation, editing, deletion,
 * praise, experience types and comments. Creation and editing send a caller-built HashMap as form
 * fields, so the field names come from the caller rather than from this interface. Retrofit
 * rejects a null key or value in that map. Several paths carry a fixed source value in their query
 * string, and Retrofit adds the declared parameters after it.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.ExpTypeResponse;
import com.brarerio.android.znet.bean.ExperienceDetailFromCommentResponse;
import com.brarerio.android.znet.bean.ExperienceDetailResponse;
import com.brarerio.android.znet.bean.ExperienceListResponse;
import com.brarerio.android.znet.mine.StringResponseData;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ExperienceApi {

    @GET("/cjMap/getZnetExperienceDetail")
    Call<ExperienceDetailResponse> queryExperienceDetail(@Query("id") String id, @Query("flag") String flag);

    /**
     * source=02 is fixed in the path; delflg is sent on every call, so the same call covers both
     * sending and removing a praise.
     */
    @GET("/cjMap/doZNetPraise?source=02")
    Call<ResponseData> doPraise(@Query("eventid") String eventid, @NotNull @Query("delflg") String dflag);

    @GET("cjMap/znetDeleteExperience")
    Call<ResponseData> deleteExperience(@Query("id") String id);

    /**
     * Returns the edited detail, whereas addCityExperience returns only a ResponseData.
     */
    @FormUrlEncoded
    @POST("cjMap/znetEditExperience")
    Call<ExperienceDetailResponse> editExperience(@FieldMap HashMap<String, String> maps);

    /**
     * Paged with pageNo and pageSize; null filter strings are left out of the query.
     */
    @GET("/cjMap/getExperienceList")
    Call<ExperienceListResponse> queryExperienceList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("city") String city, @Query("country") String country, @Query("extypeid") String extypeid, @Query("flag") String flag, @Query("ylimit") String limit);

    @FormUrlEncoded
    @POST("cjMap/znetCreateExperience")
    Call<ResponseData> addCityExperience(@FieldMap HashMap<String, String> stringHashMap);

    /**
     * Types depend on both country and city.
     */
    @GET("cjMap/znetGetExperienceType")
    Call<ExpTypeResponse> getExpType(@Query("country") String country,
                                     @Query("city") String city);

    /**
     * 删除评论或回复
     */
    @GET("/cjMap/deleteZNetComment")
    Call<StringResponseData> deleteCommentOrReplay(@NotNull @Query("id") String id);

    /**
     * Same path and fixed source as DotApi's getCommentDetail, but the reply is parsed into an
     * experience-specific model.
     */
    @GET("/cjMap/getZNetCommentReplyDetails?source=00")
    Call<ExperienceDetailFromCommentResponse> getCommentDetail(@NotNull @Query("id") String id);

    /**
     * The same nine-argument GET as CommentApi's doComment, with all comment content sent in the
     * URL.
     */
    @GET("/cjMap/doZNetComment")
    Call<StringResponseData> doComment(@NotNull @Query("tocommentid") String tocommentid,
                                       @NotNull @Query("eventid") String eventid,
                                       @NotNull @Query("source") String source,
                                       @NotNull @Query("level") String level,
                                       @NotNull @Query("anonymousflg") String anonymousflg,
                                       @NotNull @Query("commentcontent") String commentcontent,
                                       @NotNull @Query("privateflg") String privateflg,
                                       @NotNull @Query("touid") String touid,
                                       @NotNull @Query("toreplyid") String toreplyid);
}
