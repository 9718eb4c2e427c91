/*
 * Declares the Retrofit endpoints for server-side speed-test records. Each call returns a
 * coroutine Deferred that the caller awaits to get the parsed response wrapper.
 */
package com.brarerio.android.znet.api

import com.common.android.applib.base.ResponseData
import com.brarerio.android.znet.bean.MapResponseData
import com.brarerio.android.znet.bean.SpeedTestRecordListResponse
import com.brarerio.android.znet.bean.SpeedTestRecordResponse
import com.brarerio.android.znet.database.entity.SpeedTestRecord
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SpeedTestRecordApi {
    
    @POST("cjMap/createSpeedTestRecord")
    fun createRecord(@Body record: SpeedTestRecord): Deferred<MapResponseData>
    
    /**
     * Results are paged, and the caller picks the page through pageNo.
     */
    @GET("cjMap/getSpeedTestRecordList")
    fun getRecordList(@Query("pageNo") pageNo: Int): Deferred<SpeedTestRecordListResponse>
    
    @GET("cjMap/getSpeedTestRecordDetails")
    fun getRecordById(@Query("recordId") id: String): Deferred<SpeedTestRecordResponse>
    
    /**
     * Both the email and the record ids are sent as query parameters, and no body is sent. The ids
     * are packed into one string.
     */
    @POST("cjMap/exportSpeedTestRecords2Excel")
    fun exportRecords(@Query("email") email: String, 
                     @Query("recordIds") recordIds: String): Deferred<ResponseData>
    
    @GET("cjMap/delSpeedTestRecord")
    fun deleteRecord(@Query("recordId") id: String): Deferred<ResponseData>
}
