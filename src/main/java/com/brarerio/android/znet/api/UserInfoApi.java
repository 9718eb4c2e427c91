/*
 * Declares two user calls, a profile update and a record count.
 */
package com.brarerio.android.znet.api;

import com.brarerio.android.znet.bean.NumBean;
import com.brarerio.android.znet.mine.StringResponseData;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * updateUserInfo sends uname, picurl and intro in the URL of a POST, so the body stays empty.
 */
public interface UserInfoApi {

    //修改用户信息
    @POST("/cjMap/updateUserInfo")
    Call<StringResponseData> updateUserInfo(@Query("uname") String uname,
                                            @Query("picurl") String picurl,
                                            @Query("intro") String intro);

    /**
     * Same endpoint and NumBean reply as OperatorSetApi.getNum, but sent without the city and
     * country filters.
     */
    @POST("/cjMap/zNetGetMyPartRecordCnt")
    Call<NumBean> getNum();
}
