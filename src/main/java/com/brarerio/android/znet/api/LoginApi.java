/*
 * Declares the login and account-binding HTTP endpoints as a Retrofit interface. A Retrofit
 * instance builds the implementation, and each method returns a Call that runs once when it is
 * executed or enqueued. The login variants append the same location fields (city, country,
 * province, district, lng, lat) and decode into LoginResponse. The code-sending and unbinding
 * calls decode into the generic ResponseData.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.LoginResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApi {
  @GET("/static/sendEmailCheckCode") Call<ResponseData> sendEmailCheckCode(
      @Query("email") String email);

  /**
   * The email and the code go out as query parameters. lng and lat are primitive doubles, so they
   * are always sent and cannot be omitted, unlike boxed parameters, which Retrofit drops when they
   * are null.
   */
  @GET("/static/emailLogin") Call<LoginResponse> loginByEmail(@Query("email") String email,
      @Query("smscode") String smscode, @Query("city") String city,
      @Query("country") String country, @Query("province") String province,
      @Query("district") String district, @Query("lng") double lng, @Query("lat") double lat,
      @Query("appversion") String appversion, @Query("phonemodel") String phonemodel,
      @Query("language") String language);

  @GET("/static/smscodeLogin") Call<LoginResponse> loginBySms(@Query("phone") String phone,
      @Query("smscode") String smscode, @Query("city") String city,
      @Query("country") String country, @Query("province") String province,
      @Query("district") String district, @Query("lng") double lng, @Query("lat") double lat,
      @Query("appversion") String appversion, @Query("phonemodel") String phonemodel,
      @Query("language") String language);

  /**
   * Although this is a POST, no request body is built: phone and type go in the query string, and
   * timestamp and signature go in headers. The caller supplies both header values, because nothing
   * here computes the signature.
   */
  @POST("/static/sendVerificationCode") Call<ResponseData> sendValidationCode(
      @Query("phone") String phone, @Query("type") String type,
      @Header("timestamp") String timestamp, @Header("signature") String signature);

  /**
   * This path has no leading slash, so it resolves relative to the base URL's path, while the
   * slash-prefixed paths here resolve from the host root. The two agree only when the base URL has
   * no path segment.
   */
  @GET("static/autoLogin") Call<LoginResponse> autoLogin(@Query("accnum") String accnum,
      @Query("city") String city, @Query("country") String country,
      @Query("province") String province, @Query("district") String district,
      @Query("lng") double lng, @Query("lat") double lat, @Query("appversion") String appversion,
      @Query("phonemodel") String phonemodel, @Query("language") String language);

  @GET("/static/wxLogin") Call<LoginResponse> wechatLogin(@Query("unionid") String unionid,
      @Query("city") String city, @Query("country") String country,
      @Query("province") String province, @Query("district") String district,
      @Query("lng") double lng, @Query("lat") double lat);

  @GET("/static/loginTokenVerify") Call<LoginResponse> loginTokenVerify(
      @Query("loginToken") String loginToken, @Query("city") String city,
      @Query("country") String country, @Query("province") String province,
      @Query("district") String district, @Query("lng") double lng, @Query("lat") double lat);

  @GET("/static/wxLoginBindPhone") Call<LoginResponse> bindPhone(@Query("phone") String phone,
      @Query("smscode") String smscode, @Query("unionid") String unionid,
      @Query("weixinname") String weixinname, @Query("city") String city,
      @Query("country") String country, @Query("province") String province,
      @Query("district") String district, @Query("lng") double lng, @Query("lat") double lat);

  /**
   * Sends only the code, under the cjMap path rather than static, and carries no location fields.
   */
  @GET("/cjMap/unbindWeChat") Call<ResponseData> unBindWechat(@Query("smscode") String smscode);
}
