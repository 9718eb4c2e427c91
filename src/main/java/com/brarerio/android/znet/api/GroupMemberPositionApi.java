package com.brarerio.android.znet.api;

import com.brarerio.android.znet.bean.ColleaguePlaceResponse;
import com.brarerio.android.znet.bean.GroupAndCompanyListResponse;
import com.brarerio.android.znet.bean.GroupMemberListResponse;
import com.brarerio.android.znet.bean.ListMapResponseData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The city and province lists hard-code pageNo=1 and pageSize=500 in their paths, so each returns
 * at most the first 500 rows. getPersonList fixes pageSize=20 and takes pageNo as a String. ids is
 * one comma-separated string such as "54,55,56,57", not a list.
 */
public interface GroupMemberPositionApi {
    /**
     * (客服 接口)获得 公司的单位
     */
    @GET("/cjMap/getWhereComAndGroup")
    Call<GroupAndCompanyListResponse> getGroupAndCompanyList();

    /**
     * 获取城市数量列表
     *
     * @param timeflg 时间筛选，00--全部，01--今天，02--昨天，03--近7天，04--其余的日期，05--当前日期及以前
     * @param ids     筛选的人员范围，如“54,55,56,57”(里面代表的是某个客服组/公司的ID)
     * @param keyword 搜索的关键字
     * @param allUser (客服接口)00--全部用户01--仅客服组人员
     */
    @GET("/cjMap/getWhereList?type=02&&pageSize=500&&pageNo=1")
    Call<ListMapResponseData> getCityNumList(@Query("timeflg") String timeflg, @Query("ids") String ids, @Query("keyword") String keyword, @Query("alluser") String allUser);

    /**
     * 获取地区(省)数量列表
     *
     * @param timeflg 时间筛选，00--全部，01--今天，02--昨天，03--近7天，04--其余的日期，05--当前日期及以前
     * @param ids     筛选的人员范围，如“54,55,56,57”(里面代表的是某个客服组/公司的ID)
     * @param keyword 搜索的关键字
     * @param allUser (客服接口)00--全部用户01--仅客服组人员
     */
    @GET("/cjMap/getWhereList?type=01&&pageSize=500&&pageNo=1")
    Call<ListMapResponseData> getCountryNumList(@Query("timeflg") String timeflg, @Query("ids") String ids, @Query("keyword") String keyword, @Query("alluser") String allUser);

    /**
     * 获取地区(省)列表
     *
     * @param timeflg 时间筛选，00--全部，10--今天，02--昨天，03--本周，04--上周，05--半月，06--本月，07--上月，08--本年，09--今年之外，11--其余的日期，12--当前日期及以前
     * @param ids     筛选的人员范围，如“54,55,56,57”(里面代表的是某个客服组/公司的ID)
     * @param keyword 搜索的关键字
     * @param allUser (客服接口)00--全部用户01--仅客服组人员
     */
    @GET("/cjMap/getCountryList?type=01&&pageSize=500&&pageNo=1")
    Call<ListMapResponseData> getCountryList(@Query("timeflg") String timeflg, @Query("ids") String ids, @Query("keyword") String keyword, @Query("alluser") String allUser);

    /**
     * 获取分布位置信息
     *
     * @param timeflg
     * @param ids
     * @param allUser (客服接口)00--全部用户01--仅客服组人员
     */
    @GET("/cjMap/getWhereHomePage")
    Call<ColleaguePlaceResponse> getGroupMembersPositionInfo(@Query("timeflg") String timeflg, @Query("ids") String ids, @Query("alluser") String allUser);

    /**
     * 获取个人列表
     * @param timeflg  时间筛选，00--全部，10--今天，02--昨天，03--本周，04--上周，05--半月，06--本月，07--上月，08--本年，09--今年之外，11--其余的日期，12--当前日期及以前
     * @param ids  筛选的人员范围，如“54,55,56,57”(里面代表的是某个客服组/公司的ID)
     * @param keyword  搜索的关键字
     * @param country 地区,
     * @param city  城市
     * @param allUser  (客服接口)00--全部用户01--仅客服组人员
     * @param pageNo
     * @return
     */
    @GET("/cjMap/getWhereList?type=00&&pageSize=20")
    Call<GroupMemberListResponse> getPersonList(@Query("timeflg") String timeflg, @Query("ids") String ids, @Query("keyword") String keyword, @Query("country") String country, @Query("city") String city, @Query("alluser") String allUser, @Query("pageNo") String pageNo);

     /**
      * These are interface constants and so implicitly public static final. COUNTRY has the same
      * text as the country query key in getPersonList; CITY does not, because that key is city.
      */
     String NUM = "peoplenum";
     String COUNTRY = "country";
     String CITY = "cityname";
}
