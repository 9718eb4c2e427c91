/*
 * Retrofit endpoint that fetches the visit mission list filtered by a keyword query parameter; the
 * caller must run the returned Call.
 */
package com.brarerio.android.znet.mine.visit_mission

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface VisitMissionApi {

    @GET("/cjMap/getZNetMyVisitTaskRecord")
    fun getVisitMissionList(@Query("keyword")keywords:String):Call<VisitMissionListResponse>
}
