/*
 * Declares the Retrofit endpoints for visit check-in records under /cjMap: creating one as a
 * form-encoded POST, and listing pages or deleting one as GET requests with query parameters.
 */
package com.brarerio.android.znet.map;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.VisitListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VisitApi {

    @FormUrlEncoded
    @POST("/cjMap/createVisitRecord")
    Call<ResponseData> createVisitRecord(@Field("details") String details, @Field("id") String id);

    @GET("/cjMap/getVisitRecordList")
    Call<VisitListResponse> getVisitRecordList(@Query("id") String id, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 删除到访打卡记录
     * @param id 到访记录id
     */
    @GET("/cjMap/deleteVisitRecord")
    Call<ResponseData> deleteVisitRecord(@Query("vid") String id);
}
