/*
 * Declares the Retrofit endpoints behind the operator parameter screens: the region list, the
 * lookup lists of module vendors, connection types and frequency channels, paged and side-by-side
 * city operator parameter sets, and creating, updating, viewing and pinning a city operator. It
 * also covers maintenance of the three lookup lists, a record count and muting a user. Every
 * method returns a Retrofit Call, so nothing is sent until the caller executes or enqueues it.
 * City operator create and update send form-encoded POST bodies, while most other writes are GET
 * requests whose values travel in the query string.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.createNetEquipmentResponseData;
import com.common.android.applib.base.intResponseData;
import com.brarerio.android.znet.bean.AllOperatorListResponse;
import com.brarerio.android.znet.bean.CityCountryBean;
import com.brarerio.android.znet.bean.CityOperatorParameterSetListResponse;
import com.brarerio.android.znet.bean.NetDeviceBean;
import com.brarerio.android.znet.bean.NetFrequencyBean;
import com.brarerio.android.znet.bean.NetworkTypeBean;
import com.brarerio.android.znet.bean.NumBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OperatorSetApi {

    /**
     * 查询所有的地区列表，运营商参数配置的国家ID，城市ID要从这里配赋值
     *
     * @return
     */
    @GET("cjMap/getRegionList")
    public Call<CityCountryBean> getRegionList();


    /**
     * 获取模组厂商列表
     * @return
     */
    @GET("cjMap/znetGetNetDeviceManufacturer")
    public Call<NetDeviceBean> queryAllOperatorNetDevice();


    /**
     * 获取所有连接方式列表
     * @return
     */
    @GET("cjMap/getCityOperatorNetworkType")
    public Call<NetworkTypeBean> queryAllOperatorNetworkType();


    /**
     *获取无线通信收发器频段列表
     * @return
     */
    @GET("cjMap/znetGetNetFrequencyChannel")
    public Call<NetFrequencyBean> queryNetFrequency(@Query("type")String type);


    /**
     * 获取城市运营商参数设置列表
     * @param country
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("cjMap/znetGetCityOperatorList")
    public Call<CityOperatorParameterSetListResponse> queryCityOperatorParameterSet(@Query("country")String country,
                                                                                    @Query("pageNo")int pageNo,
                                                                                    @Query("pageSize")int pageSize);

    /**
     * 获取城市运营商参数配置对比列表
     * @param ids
     * @return
     */
    @GET("cjMap/contrastCityOperator")
    public Call<CityOperatorParameterSetListResponse> queryCityOperatorParameterList(@Query("ids")String ids);

    /**
     * 获取所有城市运营商列表
     * @return
     */
    @GET("cjMap/getAllCityOperator")
    public Call<AllOperatorListResponse> queryAllCityOperator();


    /**
     * 创建城市运营商
     * @param apnpoint
     * @param apnpointcount
     * @param backup
     * @param country
     * @param networkid
     * @param operator
     * @param operatorpicurl
     * @param picurlsimple
     * @param ussd
     * @return
     */
    @FormUrlEncoded
    @POST("cjMap/zentCreateCityOperator")
    public Call<ResponseData> zentCreateCityOperator(@Field("apnpoint")String apnpoint,
                                                     @Field("apnpointcount")String apnpointcount,
                                                     @Field("backup")String backup,
                                                     @Field("country")String country,
                                                     @Field("networkid")String networkid,
                                                     @Field("operator")String operator,
                                                     @Field("operatorpicurl")String operatorpicurl,
                                                     @Field("picurlsimple")String picurlsimple,
                                                     @Field("ussd")String ussd);


    /**
     * 更新城市运营商
     * @param apnpoint
     * @param apnpointcount
     * @param backup
     * @param city
     * @param country
     * @param id
     * @param ltebasestation
     * @param ltechannelsupport
     * @param ltecorenet
     * @param lteipmedia
     * @param lteregionlimit
     * @param networkid
     * @param nrbasestation
     * @param nrchannelsupport
     * @param nrcorenet
     * @param nripmedia
     * @param nrregionlimit
     * @param operator
     * @param operatorpicurl
     * @param picurlsimple
     * @param ussd
     * @return
     */
    @FormUrlEncoded
    @POST("cjMap/zentUpdateCityOperator")
    public Call<ResponseData> zentUpdateCityOperator(@Field("apnpoint")String apnpoint,
                                                     @Field("apnpointcount")String apnpointcount,
                                                     @Field("backup")String backup,
                                                     @Field("city")String city,
                                                     @Field("country")String country,
                                                     @Field("id")String id,
                                                     @Field("ltebasestation")String ltebasestation,
                                                     @Field("ltechannelsupport")String ltechannelsupport,
                                                     @Field("ltecorenet")String ltecorenet,
                                                     @Field("lteipmedia")String lteipmedia,
                                                     @Field("lteregionlimit")String lteregionlimit,
                                                     @Field("networkid")String networkid,
                                                     @Field("nrbasestation")String nrbasestation,
                                                     @Field("nrchannelsupport")String nrchannelsupport,
                                                     @Field("nrcorenet")String nrcorenet,
                                                     @Field("nripmedia")String nripmedia,
                                                     @Field("nrregionlimit")String nrregionlimit,
                                                     @Field("operator")String operator,
                                                     @Field("operatorpicurl")String operatorpicurl,
                                                     @Field("picurlsimple")String picurlsimple,
                                                     @Field("ussd")String ussd);



    /**
     * 获取城市运营商详情
     * @param id
     * @param country
     * @param city
     * @return
     */
    @GET("cjMap/znetGetCityOperatorDetail")
    Call<OperatorDetailBean> queryOperatorDetail(@Query("id")String id,
                                                 @Query("country")String country,
                                                 @Query("city")String city);

    /**
     * 置顶该运营商
     * @param id
     * @param istop
     * @param toplevel
     * @return
     */
    @GET("cjMap/znetSetCityOperatorTop")
    Call<ResponseData> setCityOperatorTop(@Query("id")String id,
                                          @Query("istop")String istop,
                                          @Query("toplevel")String toplevel);


    //    新增运营商页面子页面

    /**
     * 创建网络类型
     * @param classify
     * @param network
     * @return
     */
    @GET("cjMap/createNetworkType")
    Call<ResponseData> addNetType(@Query("classify")String classify,
                                  @Query("network")String network);


    /**
     * 更新网络类型
     * @param id
     * @param classify
     * @param network
     * @return
     */
    @GET("cjMap/updateNetworkType")
    Call<ResponseData> updateNetworkType(@Query("classify")String classify,
                                         @Query("id")String id,
                                         @Query("network")String network);


    /**
     * 分配网络类型
     * @param id
     * @param toid
     * @return
     */
    @GET("cjMap/distributionNetworkType")
    Call<ResponseData> deleteNetType(@Query("id")String id,
                                     @Query("toid")String toid);


    /**
     * 通过网络类型id 获取绑定数据的个数
     * @param id
     * @return
     */
    @GET("cjMap/getNetworkNumberOfBoundData")
    Call<intResponseData> getNetworkNumberOfBoundData(@Query("id") String id);


    /**
     * 通过网络类型id删除网络类型
     * @param id
     * @return
     */
    @GET("cjMap/deleteNetworkType")
    Call<ResponseData> deleteNetType(@Query("id")String id);


    /**
     * 创建模组厂商
     * @param createtime
     * @param createuid
     * @param delflg
     * @param devicemanufacturer
     * @param devicemanufacturerdesc
     * @param id
     * @param language
     * @param updatetime
     * @param updateuid
     * @return
     */
    @GET("cjMap/znetCreateNetDeviceManufacturer")
    Call<createNetEquipmentResponseData> createNetDeviceManufacturer(@Query("createtime")String createtime,
                                                                     @Query("createuid")String createuid,
                                                                     @Query("delflg")String delflg,
                                                                     @Query("devicemanufacturer")String devicemanufacturer,
                                                                     @Query("devicemanufacturerdesc")String devicemanufacturerdesc,
                                                                     @Query("id")String id,
                                                                     @Query("language")String language,
                                                                     @Query("updatetime")String updatetime,
                                                                     @Query("updateuid")String updateuid);


    /**
     * 更新模组厂商
     * @param createtime
     * @param createuid
     * @param delflg
     * @param devicemanufacturer
     * @param devicemanufacturerdesc
     * @param id
     * @param language
     * @param updatetime
     * @param updateuid
     * @return
     */
    @GET("cjMap/znetUpdateNetDeviceManufacturer")
    Call<ResponseData> updateNetDeviceManufacturer(@Query("createtime")String createtime,
                                                   @Query("createuid")String createuid,
                                                   @Query("delflg")String delflg,
                                                   @Query("devicemanufacturer")String devicemanufacturer,
                                                   @Query("devicemanufacturerdesc")String devicemanufacturerdesc,
                                                   @Query("id")String id,
                                                   @Query("language")String language,
                                                   @Query("updatetime")String updatetime,
                                                   @Query("updateuid")String updateuid);


    /**
     * 根据模组厂商id删除该厂商
     * @param id
     * @return
     */
    @GET("cjMap/znetDeleteNetDeviceManufacturer")
    Call<ResponseData> znetDeleteNetDeviceManufacturer(@Query("id")String id);


    /**
     * 分配模组厂商
     * @param id
     * @param toid
     * @return
     */
    @GET("cjMap/distributionNetDeviceManufacturer")
    Call<ResponseData> distributionNetDeviceManufacturer(@Query("id")String id,
                                                         @Query("toid")String toid);


    /**
     * 通过模组厂商id 获取绑定数据的个数
     * @param id
     * @return
     */
    @GET("cjMap/getNdmfNumberOfBoundData")
    Call<intResponseData> getNdmfNumberOfBoundData(@Query("id") String id);


    /**
     * 创建无线通信收发器频段
     *
     * @param channeldesc
     * @param channelname
     * @param language
     * @param type
     * @return
     */
    @GET("cjMap/znetCreateNetFrequencyChannel")
    Call<ResponseData> znetCreateNetFrequencyChannel(@Query("channeldesc") String channeldesc,
                                                     @Query("channelname") String channelname,
                                                     @Query("language") String language,
                                                     @Query("type") String type);


    /**
     * 修改无线通信收发器频段
     *
     * @param channeldesc
     * @param channelname
     * @param id
     * @param language
     * @param type
     * @return
     */
    @GET("cjMap/znetUpdateNetFrequencyChannel")
    Call<ResponseData> updateNetFrequencyChannel(@Query("channeldesc") String channeldesc,
                                                 @Query("channelname") String channelname,
                                                 @Query("id") String id,
                                                 @Query("language") String language,
                                                 @Query("type") String type);


    /**
     * 根据频段id删除频段
     * @param id
     * @return
     */
    @GET("cjMap/znetDeleteNetFrequencyChannel")
    Call<ResponseData> znetDeleteNetFrequencyChannel(@Query("id") String id,
                                                     @Query("type") String type);


    /**
     * 分配无线通信收发器频段
     *
     * @param id
     * @param toid
     * @return
     */
    @GET("cjMap/distributionNetFrequencyChannel")
    Call<ResponseData> distributionNetFrequencyChannel(@Query("id") String id,
                                                       @Query("toid") String toid);


    /**
     * 通过无线频段Id 获取绑定数据的个数
     *
     * @param id
     * @param type
     * @return
     */
    @GET("cjMap/getNfcNumberOfBoundData")
    Call<intResponseData> getNfcNumberOfBoundData(@Query("id") String id,
                                                  @Query("type") String type);

    /**
     * 查询记录数量
     *
     * @param city
     * @param country
     * @return
     */
    @POST("/cjMap/zNetGetMyPartRecordCnt")
    Call<NumBean> getNum(@Query("city") String city,
                         @Query("country") String country);


    /**
     * 禁言用户
     * @param id
     * @param phclass
     * @param problem
     * @param supplement
     * @return
     */
    @GET("cjMap/prohibitUserInfo")
    Call<ResponseData> getProhibit(@Query("id") String id,
                                   @Query("phclass") String phclass,
                                   @Query("problem") String problem,
                                   @Query("supplement") String supplement);


}
