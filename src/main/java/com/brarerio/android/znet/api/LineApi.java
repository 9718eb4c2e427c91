package com.brarerio.android.znet.api;

import com.brarerio.android.znet.bean.MineDotNewBean;
import com.brarerio.android.znet.bean.MineLineShareBean;
import com.brarerio.android.znet.bean.PointsDetailsNewBean;
import com.brarerio.android.znet.bean.VisitPunchDetailsNewBean;
import com.brarerio.android.znet.bean.VisitPunchListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The visit-record paths start with a slash and resolve from the host root, while the points and
 * route-sharing paths are relative to the base URL. pageNo and pageSize are int, so they are
 * always sent, but a null startdate or enddate is left out of the URL. Dates take the
 * year-month-day form shown for queryVisitPunch.
 */
public interface LineApi {
    /**
     * 拜访打卡 - 详情
     * @param id 不管是什么时候 直接点击了分享 都必须用这个拜访本身的ID
     * @return
     */
    @GET("/cjMap/getVisitTaskRecordDetails")
    Call<VisitPunchDetailsNewBean> queryNotCompleteVisitPunchDetails(@Query("id") String id);

    /**
     * 获取拜访打卡列表
     * @param enddate 2018-11-12 格式
     * @param pageNo 从1开始
     * @param pageSize
     * @param startdate 2018-11-12 格式 如果都没有 则查询本月所有
     * @return
     */
    @GET("/cjMap/getZNetMyVisitRecord")
    Call<VisitPunchListResponse> queryVisitPunch(@Query("enddate") String enddate, @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize, @Query("startdate") String startdate);

    /**
     * 打卡 - 详情
     * @param vid recordid
     * @return
     */
    @GET("/cjMap/getVisitRecordDetails")
    Call<VisitPunchDetailsNewBean> queryVisitPunchDetails(@Query("vid") String vid);

    /**
     * 我的积分记录
     *
     * @param enddate   结束时间
     * @param pageNo
     * @param pageSize
     * @param startdate 开始时间
     * @return
     */
    @GET("cjMap/getZNetMyIntegralRecord")
    Call<MineDotNewBean> queryDotShareRecord(@Query("enddate") String enddate, @Query("pageNo") int pageNo,
                                             @Query("pageSize") int pageSize, @Query("startdate") String startdate);

    /**
     * 积分详情
     */
    @GET("cjMap/getIntegralDetails")
    Call<PointsDetailsNewBean> queryIntegralDetails(@Query("id") String id);

    /**
     * 线路分享
     *
     * @param enddate   结束时间
     * @param pageNo
     * @param pageSize
     * @param startdate 开始时间
     * @return
     */
    @GET("cjMap/getRouteSharing")
    Call<MineLineShareBean> queryLineShareRecord(@Query("enddate") String enddate, @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize, @Query("startdate") String startdate);
}
