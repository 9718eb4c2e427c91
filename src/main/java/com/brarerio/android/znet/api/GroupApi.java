/*
 * Defines the Retrofit endpoints for managing companies, customer-service groups, customer and
 * supplier groups, members and visible ranges. Some paths carry fixed query values, such as
 * type=01 or ascription=00, which Retrofit sends alongside the @Query arguments. So
 * getCompanyGroupList(companyid) pins type=02 and visible=00, while the four-argument form lets
 * the caller pick type. Most methods return a Call, but findVisibleGroup and getGroupDetail return
 * an RxJava Observable, so the Retrofit instance that creates this interface needs an RxJava2 call
 * adapter. createGroup and editGroup send form-encoded fields, while other POST methods, such as
 * createGroupCompany, put their values in the query string.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.CompanyInfoResponse;
import com.brarerio.android.znet.bean.CompanyListResponseData;
import com.brarerio.android.znet.bean.GroupDetailResponse;
import com.brarerio.android.znet.bean.GroupListResponseData;
import com.brarerio.android.znet.bean.GroupNewListResponseData;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.OptionalGroupResponse;
import com.brarerio.android.znet.bean.StringDataResponseData;
import com.brarerio.android.znet.bean.VisibleCustomerResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime and sends each value under its annotation name,
 * not its Java parameter name. For example, deleteCustomer sends its companyid argument as groupid
 * and its groupid argument as togroupid. relevanceSupplierGroup sends accnum as companyid and
 * companyid as password, and addGroupMembers sends list as groupid. Page numbers and sizes here
 * are Strings, so the caller formats them.
 */
public interface GroupApi {

    /**
     * Interface constants are implicitly public static final. "00" matches ascription=00,
     * hard-coded for company passwords in getRandomCompanyPwd, and the 00 code the comments give
     * for a company.
     */
    String TYPE_COMPANY = "00";
    /**
     * "01" is the group counterpart, matching ascription=01 in getRandomGroupPwd. These two
     * strings fit the ascription argument of checkPwd and getInfoByPwd.
     */
    String TYPE_GROUP = "01";


    /**(客服 接口)获得随机群密码 00--公司，01--组
     */
    @GET("/code/getRandomPassword?ascription=00")
    Call<StringDataResponseData> getRandomCompanyPwd();
    /**
     * (客服 接口)获得随机群密码 00--公司，01--组
     */
    @GET("/code/getRandomPassword?ascription=01")
    Call<StringDataResponseData> getRandomGroupPwd();

    /**
     * 查询群组可见分组
     * @param groupid
     * @return
     */
    @GET("cjMap/getExistVisibleCustomer")
    Observable<VisibleCustomerResponse> findVisibleGroup(@Query("groupid") String groupid);

    /**
     * 查询一次性可见
     * @param groupid
     * @return
     */
    @GET("cjMap/getOnceVisible")
    Call<OptionalGroupResponse> findOptionalGroup(@Query("groupid") String groupid);

    /**
     * 删除客户分组
     * @param id
     * @param groupId
     * @return
     */
    @GET("cjMap/deleteCompanyCustomerGroup")
    Call<ResponseData> deleteCompanyCustomer(@Query("companyid") String id, @Query("groupid") String groupId);

    /**
     * Sends the same companyid and groupid query pair as deleteCompanyCustomer, but to the
     * supplier endpoint; the Java argument id goes out as companyid. The result is a plain
     * ResponseData with no typed payload.
     */
    @GET("cjMap/deleteSupplierZnetGroup")
    Call<ResponseData> deleteCompanySupplierGroup(@Query("companyid") String id, @Query("groupid") String groupId);

    /**
     * 新增供应商
     * @return
     */
    @POST("cjMap/createSupplierZnetGroup")
    Call<MapResponseData> createSupplierGroup(@Query("companyid") String companyid, @Query("groupname") String groupname, @Query("grouppicurl") String grouppicurl, @Query("phoneoremail") String phoneoremail, @Query("leadername") String leadername,@Query("send") String send);

    /**
     * (客服 接口)校验群密码
     *
     * @param password
     * @param ascription
     */
    @GET("/cjMap/checkPassword")
    Call<ResponseData> checkPwd(@Query("password") String password, @Query("ascription") String ascription);

    /**
     * (客服 接口)通过群密码获得群信息
     * @param password
     * @param ascription
     */
    @GET("/cjMap/getInfoByPassword")
    Call<MapResponseData> getInfoByPwd(@Query("password") String password, @Query("ascription") String ascription);

    @GET("/cjMap/getInfoByPassword")
    Call<MapResponseData> getInfoByPwd(@Query("password") String password, @Query("ascription") String ascription,@Query("type") String type,@Query("companyid") String companyid);

    /**
     * (客服 接口)修改公司信息
     * @param companyinfodet
     * @param companyname
     * @param companypicurl

     */
    @GET("/cjMap/updateCompanyInfo")
    Call<ResponseData> editCompanyInfo(@Query("companyid") String companyinfodet, @Query("companyname") String companyname, @Query("password") String password, @Query("companypicurl") String companypicurl);

    /**
     * 获得自己拥有的公司的数量
     *
     */
    @GET ("/cjMap/getGroupListByCompany?type=01&&")
    Call<CompanyListResponseData> getMyCompanyCount();

    /**
     * (个推系统通知用)获取公司信息（ID，logo图片，名字）
     *
     * @param companyid
     */
    @GET("/cjMap/getCompanyInfo")
    Call<CompanyInfoResponse> getCompanyInfo(@Query("companyid") String companyid);

    /**
     * 获取所有公司信息
     */
    @GET("/cjMap/getGroupListByCompany?type=01")
    Call<CompanyListResponseData> getMyCompanyList();

    /**
     * (客服 接口)【群管理入口】--获得所有我负责的群
     */
    @GET("/cjMap/getGroupListByCompany?type=00")
    Call<GroupListResponseData> getMyGroupList();

    /**
     *【新群管理入口】--获得所有我负责的群和公司
     */
    @GET("/cjMap/getGroupListByCompany")
    Call<GroupNewListResponseData> getMyNewGroupApplicationList();

    /**
     * (客服 接口)获得公司
     *
     * @param type
     * @param companyid
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/cjMap/getCompanyGroupList")
    Call<GroupListResponseData> getCompanyGroupList(@Query("type") String type, @Query("companyid") String companyid, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * (客服 接口)获得公司关联的客户组节点
     * @param companyid
     */
    @GET("/cjMap/getCompanyGroupList?type=02&&visible=00")
    Call<GroupListResponseData> getCompanyGroupList(@Query("companyid") String companyid);
    /**
     * (客服 接口)获得公司关联的供应商节点
     * @param companyid
     */
    @GET("/cjMap/getCompanyGroupList?type=03&&visible=00")
    Call<GroupListResponseData> getCompanySupplierGroupList(@Query("companyid") String companyid);

    /**
     * (客服 接口)查询所有的群
     *
     * @param type
     * @param pageNo
     * @param pageSize
     * @param companyid
     * @param groupName
     * @return
     */
    @GET("/cjMap/getGroupList")
    Call<GroupListResponseData> queryGroupList(@Query("type") String type, @Query("pageNo") String pageNo,
                                               @Query("pageSize") String pageSize, @Query("companyid") String companyid, @Query("groupname") String groupName);


    /**
     * 根据群id获取群信息
     * @param groupid
     * @return
     */
    @GET("/cjMap/getZnetGroupDetails")
    Observable<GroupDetailResponse> getGroupDetail(@Query("groupid") String groupid);

    /**
     * (客服接口)合并公司，将其他公司合并进当前公司
     *
     * @param companyid 公司ID
     * @param password   要合并的公司的邀请码
     */
    @GET("/cjMap/mergeCompany")
    Call<ResponseData> mergeCompany(@Query("companyid") String companyid, @Query("password") String password);

    /**
     * 查询可见范围
     *
     * @param groupid
     */
    @GET("/cjMap/getVisibleRangeGroup")
    Call<ResponseData> getVisibleRangeGroup(@Query("groupid") String groupid);

    /**
     * 设置可见范围
     */
    @GET("/cjMap/setCustomerVisible")
    Call<ResponseData> setClientGroupVisible(@Query("companyid") String companyid, @Query("groupid") String groupid, @Query("visible") String visible);
    /**
     * (客服 接口)修改公司是否可见
     *
     * @param selfcompanyid 自己的的公司ID
     * @param groupid   公司的客户组ID
     */
    @GET("/cjMap/deleteVisibleGroup")
    Call<ResponseData> deleteCompanyClientGroup(@Query("companyid") String selfcompanyid, @Query("groupid") String groupid);

    /**
     * 设置删除可见范围
     *
     * @param companyid
     * @param groupid
     * @param type 00--公司，01--组
     * @param singleordouble
     */
    @GET("cjMap/deleteExistVisibleCustomer")
    Call<ResponseData> deleteCustomer(@Query("groupid") String companyid, @Query("togroupid") String groupid, @Query("type") String type, @Query("singleordouble") String singleordouble);

    /**
     * (客服 接口)关联客户分组
     *
     * @param selfcompanyid 自己的公司ID
     * @param clientgroupid    某客户所在的分组的ID
     * @param customerdet      公司名
     */
    @GET("/cjMap/relationCustomerGroup")
    Call<ResponseData> addCompanyClientGroup(@Query("companyid") String selfcompanyid, @Query("groupids") String clientgroupid, @Query("customers") String customerdet, @Query("companyids") String descompanyid);

   /**
     * (客服 接口)新建单位  公司type 00  组 type 01
     *
     * @return
     */
    @POST("/cjMap/createGroupCompany")
    Call<MapResponseData> createGroupCompany(@Query("companyname") String companyname, @Query("password") String password, @Query("companypicurl") String companypicurl);

    /**
     * (客服 接口)新建组
     *
     * @return
     */
    @GET("/cjMap/createCustomerGroup")
    Call<MapResponseData> createCustomerGroup(@Query("companyid") String companyid, @Query("groupname") String groupname, @Query("grouppicurl") String grouppicurl, @Query("phoneoremail") String phoneoremail, @Query("leadername") String leadername);

    /**
     * 新建可见客户分组
     */
    @GET("cjMap/createVisibleCustomerGroup")
    Call<ResponseData> createVisibleCustomerGroup(@Query("grouppicurl") String grouppicurl, @Query("groupname") String groupname, @Query("groupid") String groupid, @Query("phoneoremail") String phoneoremail, @Query("leadername") String leadername, @Query("singleordouble") String singleordouble);

    /**
     * 创建客服组
     * @return
     */
    @FormUrlEncoded
    @POST("/cjMap/createZnetGroupTwo")
    Call<MapResponseData> createGroup(@Field("companyname") String companyname,
                                      @Field("companypassword") String companypassword,
                                      @Field("companyids") String companyids,
                                      @Field("companyid") String companyid,
                                      @Field("grouppicurl") String grouppicurl,
                                      @Field("groupname") String groupname,
                                      @Field("password") String password,
                                      @Field("backup") String backup,
                                      @Field("singleordouble") String singleordouble,
                                      @Field("customer") String customer,
                                      @Field("groupids") String groupids,
                                      @Field("openflg") String openflg
                                      );

    /**
     * Unlike createGroup's fixed list of form fields, the caller supplies the fields as map
     * entries. Each entry is sent as one key=value pair in the form body, so only the keys placed
     * in the map are sent. Retrofit rejects a null map, key or value with an
     * IllegalArgumentException when the request is built. Leave absent fields out of the map
     * rather than setting them to null.
     */
    @FormUrlEncoded
    @POST("cjMap/updateZnetGroupTwo")
    Call<ResponseData> editGroup(@FieldMap Map<String, String> map);

    /**
     * (客服接口) 合并客服组，将其他客服组合并进当前客服组
     *
     * @param groupid    组ID
     * @param password 要合并的公司的邀请码
     */
    @GET("/cjMap/relevanceCustomerGroup")
    Call<MapResponseData> relevanceCustomerGroup(@Query("companyid") String groupid, @Query("password") String password, @Query("customers") String customers);

    /**
     * (客服接口)合并供应商
     * @param accnum
     * @param companyid
     * @return
     */
    @GET("cjMap/relevanceSupplierZnetGroup")
    Call<MapResponseData> relevanceSupplierGroup(@Query("companyid") String accnum, @Query("password") String companyid);

    /**
     * (客服 接口)取消同事关系
     *
     * @param uids
     * @param groupid
     */
    @GET("/cjMap/deleteGroupUser")
    Call<ResponseData> deleteGroupMember(@Query("uids") String uids, @Query("groupid") String groupid );

    /**
     * (客服 接口)添加同事
     *
     * @param list
     * @return
     */
    @GET("/cjMap/inviteGroupMembers")
    Call<ResponseData> addGroupMembers(@Query("names") String names, @Query("phones") String  phones, @Query("email") String email, @Query("companyid") String companyid, @Query("groupid") String list, @Query("send") String send);

    /**
     * (客服 接口)设置管理员身份
     *
     * @param personalcenterids
     * @param groupid
     */
    @GET("/cjMap/changeGroupUserPower")
    Call<ResponseData> setGroupManager(@Query("uids") String personalcenterids, @Query("groupid") String groupid, @Query("role") String role);
}
