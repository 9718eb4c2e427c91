/*
 * Declares the two settings calls, the app version lookup and account cancellation.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.VersionInfoBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SettingsApi {

    /**
     * val goes out as decimal text; the leading slash resolves from the base URL's host root.
     */
    @GET("/appFindVersion")
    Call<VersionInfoBean> queryVersionInfo(@Query("val") int val);

    /**
     * 注销账号接口
     * @return
     */
    @GET("cjMap/cancelAccount")
    Call<ResponseData>  cancelAccount();

}
