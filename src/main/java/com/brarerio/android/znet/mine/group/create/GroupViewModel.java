/*
 * Backs the group screens. Most request methods show a loading indicator and send one GroupApi
 * request, or a chain of two. Each publishes its outcome to a MutableLiveData, which the screen
 * reads through the matching getter. The create and edit flows may first upload a local avatar
 * file through OssClient in uploadAvantar, then send the request with the returned address, and
 * the indicator stays up across both steps. createGroup and editGroup share the public groupIds
 * and customerJson fields, which they reset and rebuild before each request. Several methods
 * publish to the same LiveData, so an observer cannot always tell which call produced a value.
 */
package com.brarerio.android.znet.mine.group.create;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.google.gson.Gson;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.GroupApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.CustomerGroupEntity;
import com.brarerio.android.znet.bean.GroupDetailResponse;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.bean.GroupListResponseData;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.OptionalGroupResponse;
import com.brarerio.android.znet.bean.StringDataResponseData;
import com.brarerio.android.znet.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

/**
 * Silences the lint warning about the Disposable returned by subscribe in getGroupDetail, which is
 * not kept anywhere.
 */
@SuppressLint("CheckResult")
public class GroupViewModel extends BaseViewModel {
    /**
     * Public keys of the map that setGroupManager publishes on success: KEY_POSITION holds the
     * list index passed in and KEY_IS_SET_MANAGER the boolean flag, while the uid sits under the
     * private KEY_UID.
     */
    public static final String KEY_POSITION = "key_position";
    public static final String KEY_IS_SET_MANAGER = "key_is_set_manager";
    private static final String KEY_UID = "key_uid";

    /**
     * Receives createGroup outcomes, including the fixed message for a failed avatar upload.
     */
    private final MutableLiveData<BaseResult<MapResponseData>> mCreateGroupResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mEditGroupResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<GroupInfoEntity>> mGroupInfoDataResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<GroupDetailResponse>> mGroupDetailDataResult = new MutableLiveData<>();
    private final MutableLiveData<String> mUploadedUrl = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<ResponseData>> mAddGroupMembersResult = new MutableLiveData<>();
    /**
     * Shared target of relevanceCustomerGroup, relevanceSupplierGroup and addCompanyGroup,
     * including their early failures for a missing password or group id.
     */
    private final MutableLiveData<BaseResult<GroupInfoEntity>> mAddCompanyGroupResult = new MutableLiveData<>();
    /**
     * On success holds the list position given by the caller rather than any server data.
     */
    private final MutableLiveData<BaseResult<Integer>> mDeleteCompanyClientGroupResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<Map<String, Object>>> mSetGroupManagerResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<Integer>> mDeleteGroupMemberResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mQuitGroupResult = new MutableLiveData<>();
    /**
     * A plain String rather than a BaseResult, because getRandomGroupPwd publishes a value whether
     * or not the server supplies one.
     */
    private final MutableLiveData<String> mRandomPwdResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<MapResponseData>> mCreateCustomerGroupResult = new MutableLiveData<>();
    private final MutableLiveData<BaseListResult<List<GroupInfoEntity>>> mClientGoupList = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<MapResponseData>> mCreateSupplierGroupResult = new MutableLiveData<>();
    private final MutableLiveData<BaseListResult<List<GroupInfoEntity>>> mSupplierGroupList = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<Integer>> mDeleteCompanySupplierGroupResult = new MutableLiveData<>();

    /**
     * Created once per ViewModel through RequestUtils.createService and used by every request
     * method below.
     */
    public GroupApi groupApi = RequestUtils.createService(GroupApi.class);


    /**
     * 通过ID查找群信息
     */
    public void getGroupInfo(String groupId){
        // Only an id of exactly eight characters is looked up; null or any other length, e.g.
        // "1234567", returns without touching any LiveData or the loading indicator, so the screen
        // gets no failure message.
        if(groupId == null || groupId.length() != 8){
            return;
        }
        showLoading(true);
        // The id is sent as the password argument of getInfoByPwd together with the fixed flag
        // "01", which is why it is copied into entity.password below.
        createRequest(groupApi.getInfoByPwd(groupId, "01"))
                .enqueue(new BaseCallBack<MapResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<MapResponseData> result) {
                        showLoading(false);
                        // Success needs the flag plus a non-null inner map; any other outcome,
                        // including a server error message, is replaced by a fixed not-found text.
                        if(result.isSuccess && result.data != null && result.data.data != null){
                            GroupInfoEntity entity = new GroupInfoEntity();
                            // The response map uses the keys name and id, which are copied into
                            // groupname and groupid; every value read must be a String or null,
                            // otherwise the cast throws ClassCastException.
                            entity.groupname = (String) result.data.data.get("name");
                            entity.password = groupId;
                            entity.groupid = (String) result.data.data.get("id");
                            entity.companyid = (String) result.data.data.get("companyid");
                            entity.createuid = (String) result.data.data.get("createuid");
                            entity.grouppicurl = (String) result.data.data.get("grouppicurl");
                            entity.companyname = (String) result.data.data.get("companyname");
                            getGroupInfoData().setValue(BaseResult.createSuccess().setData(entity));
                        }else {
                            getGroupInfoData().setValue(BaseResult.createFailed("暂未搜索到匹配群组"));
                        }
                    }
                });
    }

    /**
     * 通过ID查找群信息（带类型与公司）
     */
    public void getGroupInfo(String groupId, String type, String companyid){
        // Same eight-character rule as the one-argument overload: anything else returns silently.
        if(groupId == null || groupId.length() != 8){
            return;
        }
        showLoading(true);
        // Identical to the other overload except that type and companyid are also forwarded to
        // getInfoByPwd.
        createRequest(groupApi.getInfoByPwd(groupId, "01", type, companyid))
                .enqueue(new BaseCallBack<MapResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<MapResponseData> result) {
                        showLoading(false);
                        if(result.isSuccess && result.data != null && result.data.data != null){
                            GroupInfoEntity entity = new GroupInfoEntity();
                            entity.groupname = (String) result.data.data.get("name");
                            entity.password = groupId;
                            entity.groupid = (String) result.data.data.get("id");
                            entity.companyid = (String) result.data.data.get("companyid");
                            entity.createuid = (String) result.data.data.get("createuid");
                            entity.grouppicurl = (String) result.data.data.get("grouppicurl");
                            entity.companyname = (String) result.data.data.get("companyname");
                            getGroupInfoData().setValue(BaseResult.createSuccess().setData(entity));
                        }else {
                            // Unlike the one-argument overload, the server's own message is
                            // forwarded on failure.
                            getGroupInfoData().setValue(BaseResult.createFailed(result.message));
                        }
                    }
                });
    }

    /**
     * Creates a group and publishes the server result unchanged to mCreateGroupResult. The
     * customers list is split before the request: entries with an empty groupid go out as JSON,
     * and the others go out as a comma-joined id string. If groupAvantarUrl names an existing
     * local file, it is uploaded first and the request carries the returned address instead.
     */
    public void createGroup(String companyname, String uid, String groupName, String groupDescription, String groupAvantarUrl, String groupPassword,
                            String groupCategory, String customer, String customerName, List<CustomerGroupEntity> customers, String openFlg) {
        showLoading(true, "正在创建");
        // Both shared fields are reset so a previous call's values never reach this request; they
        // stay null when customers is null or empty, or when one of the two groups below is empty.
        groupIds = null;
        customerJson = null;
        if (customers != null && customers.size() > 0) {
            // For customers A (empty groupid), B (groupid g1) and C (groupid g2), vcusList is [A]
            // and becomes a one-element JSON array in customerJson, and idList is [g1, g2], so
            // groupIds becomes "g1,g2".
            List<CustomerGroupEntity> vcusList = customers.stream().filter(el -> StringUtils.isEmptyString(el.groupid)).collect(Collectors.toList());
            List<String> idList = new ArrayList<>();
            customers.forEach(el -> {
                if (!StringUtils.isEmptyString(el.groupid)) {
                    idList.add(el.groupid);
                }
            });
            if (!CommonUtils.isListEmpty(vcusList)) {
                customerJson = new Gson().toJson(vcusList);
            }
            if (!CommonUtils.isListEmpty(idList)) {
                groupIds = idList.stream().collect(Collectors.joining(","));
            }
        }
        // Upload only when the value is not an http address and a file exists at that path; an
        // http address, a non-existent path or null is passed to the API exactly as given.
        if (groupAvantarUrl != null && !groupAvantarUrl.startsWith("http") && new File(groupAvantarUrl).exists()) {
            uploadAvantar(groupAvantarUrl, new OssCallback() {
                @Override
                public void onProgress(Object request, long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(String result) {
                    // This runs after the upload finishes and reads customerJson and groupIds at
                    // that moment, so no other createGroup or editGroup call may change them in
                    // between.
                    createRequest(groupApi.createGroup(companyname, uid, groupName, groupDescription, result, groupPassword, groupCategory, customer, customerName,
                            customerJson, groupIds, openFlg))
                            .enqueue(new BaseCallBack<MapResponseData>(GroupViewModel.this) {
                                @Override
                                public void onResult(@NonNull BaseResult<MapResponseData> result) {
                                    showLoading(false);
                                    mCreateGroupResult.setValue(result);

                                }
                            });
                }

                @Override
                public void onFailed(Exception exception) {
                    // A failed upload aborts the creation: no request is sent and a fixed failure
                    // message is published instead.
                    showLoading(false);
                    mCreateGroupResult.setValue(BaseResult.createFailed("群头像上传失败"));
                }
            }, mCreateGroupResult);
        } else {
            createRequest(groupApi.createGroup(companyname, uid, groupName, groupDescription, groupAvantarUrl, groupPassword, groupCategory, customer, customerName,
                    customerJson, groupIds, openFlg))
                    .enqueue(new BaseCallBack<MapResponseData>(this) {
                        @Override
                        public void onResult(@NonNull BaseResult<MapResponseData> result) {
                            showLoading(false);
                            mCreateGroupResult.setValue(result);

                        }
                    });
        }

    }

    /**
     * Creates a customer group with the same upload-then-request flow as createGroup, without the
     * customer splitting; every outcome goes to mCreateCustomerGroupResult.
     */
    public void createCustomerGroup(String groupname, String groupid, String grouppicurl, String backup, String openflg) {
        showLoading(true, "正在创建");
        if (grouppicurl != null && !grouppicurl.startsWith("http") && new File(grouppicurl).exists()) {
            uploadAvantar(grouppicurl, new OssCallback() {
                @Override
                public void onProgress(Object request, long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(String result) {
                    createRequest(groupApi.createCustomerGroup(groupname, groupid, result, backup, openflg))
                            .enqueue(new BaseCallBack<MapResponseData>(GroupViewModel.this) {
                                @Override
                                public void onResult(@NonNull BaseResult<MapResponseData> result) {
                                    showLoading(false);
                                    mCreateCustomerGroupResult.setValue(result);
                                }
                            });
                }

                @Override
                public void onFailed(Exception exception) {
                    showLoading(false);
                    // A failed upload aborts the creation with a fixed message, and no request is
                    // made.
                    mCreateCustomerGroupResult.setValue(BaseResult.createFailed("群头像上传失败"));
                }
            }, mCreateCustomerGroupResult);

        } else {
            createRequest(groupApi.createCustomerGroup(groupname, groupid, grouppicurl, backup, openflg))
                    .enqueue(new BaseCallBack<MapResponseData>(this) {
                        @Override
                        public void onResult(@NonNull BaseResult<MapResponseData> result) {
                            showLoading(false);
                            mCreateCustomerGroupResult.setValue(result);
                        }
                    });
        }
    }


    /*
     * 创建供应商群
     */
    public void createSupplierGroup(String groupName, String grouppicurl, String companyid, String openflg, String backup, String supplierGroupFlg) {
        // Same upload-then-request flow as the other create methods; supplierGroupFlg and backup
        // pass through untouched and the result lands in mCreateSupplierGroupResult.
        showLoading(true, "正在创建");
        if (grouppicurl != null && !grouppicurl.startsWith("http") && new File(grouppicurl).exists()) {
            uploadAvantar(grouppicurl, new OssCallback() {
                @Override
                public void onProgress(Object request, long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(String result) {
                    createRequest(groupApi.createSupplierGroup(groupName, companyid, result, backup, openflg, supplierGroupFlg))
                            .enqueue(new BaseCallBack<MapResponseData>(GroupViewModel.this) {
                                @Override
                                public void onResult(@NonNull BaseResult<MapResponseData> result) {
                                    showLoading(false);
                                    mCreateSupplierGroupResult.setValue(result);
                                }
                            });
                }

                @Override
                public void onFailed(Exception exception) {
                    showLoading(false);
                    mCreateSupplierGroupResult.setValue(BaseResult.createFailed("群头像上传失败"));
                }
            }, mCreateSupplierGroupResult);

        } else {
            createRequest(groupApi.createSupplierGroup(groupName, companyid, grouppicurl, backup, openflg, supplierGroupFlg))
                    .enqueue(new BaseCallBack<MapResponseData>(this) {
                        @Override
                        public void onResult(@NonNull BaseResult<MapResponseData> result) {
                            showLoading(false);
                            mCreateSupplierGroupResult.setValue(result);
                        }
                    });
        }
    }


    /*
     添加已存在的群
     */
    public void relevanceCustomerGroup(String companyid, GroupInfoEntity groupInfoEntity) {
        // A null entity is ignored without any LiveData update.
        if (groupInfoEntity == null) {
            return;
        }
        String customerid = groupInfoEntity.customer;
        String password = groupInfoEntity.password;
        // The password, not the group id, identifies the group for this link request; a missing
        // one fails at once with no request.
        if (password == null) {
            mAddCompanyGroupResult.setValue(BaseResult.createFailed("此群组id异常"));
            return;
        }
        showLoading(true, "正在添加");
        createRequest(groupApi.relevanceCustomerGroup(companyid, password, StringUtils.handleString(customerid)))
                .enqueue(new BaseCallBack<MapResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<MapResponseData> result) {
                        showLoading(false);
                        // Here the response map uses the keys groupname, password and groupid,
                        // unlike the name and id keys read by getGroupInfo; the entity built from
                        // the response, not the argument, is published.
                        if (result.isSuccess && result.data != null && result.data.data != null) {
                            GroupInfoEntity infoEntity = new GroupInfoEntity();
                            infoEntity.groupname = (String) result.data.data.get("groupname");
                            infoEntity.password = (String) result.data.data.get("password");
                            infoEntity.groupid = (String) result.data.data.get("groupid");
                            infoEntity.companyid = (String) result.data.data.get("companyid");
                            infoEntity.createuid = (String) result.data.data.get("createuid");
                            infoEntity.grouppicurl = (String) result.data.data.get("grouppicurl");
                            infoEntity.companyname = (String) result.data.data.get("companyname");
                            mAddCompanyGroupResult.setValue(BaseResult.createSuccess().setData(infoEntity));
                        } else {
                            mAddCompanyGroupResult.setValue(BaseResult.createFailed(result.message));
                        }
                    }
                });
    }

    /**
     * Loads the linked customer groups and publishes them with postValue, which may be called from
     * any thread; loading is only hidden here, never shown.
     */
    public void queryRelatedClientListData(String companyid) {
        createRequest(groupApi.getCompanyGroupList(companyid))
                .enqueue(new BaseListCallBack<GroupListResponseData, List<GroupInfoEntity>>(this) {
                    @Override
                    public void onResult(BaseListResult<List<GroupInfoEntity>> result) {
                        mClientGoupList.postValue(result);
                        showLoading(false);
                    }
                });
    }

    /**
     * Same request, but the caller's callback receives the result and nothing is published to
     * mClientGoupList.
     */
    public void queryRelatedClientListData(String companyid, BaseListCallBack<GroupListResponseData, List<GroupInfoEntity>> callBack) {
        createRequest(groupApi.getCompanyGroupList(companyid))
                .enqueue(callBack);
    }

    /*
    添加供应商群
     */
    public void relevanceSupplierGroup(String companyid, GroupInfoEntity infoEntity) {
        // A null entity is ignored without any LiveData update.
        if (infoEntity == null) {
            return;
        }
        String password = infoEntity.password;
        if (password == null) {
            // A missing password fails at once, and the failure goes to the LiveData shared with
            // the customer-group methods.
            mAddCompanyGroupResult.setValue(BaseResult.createFailed("此群组id异常"));
            return;
        }
        showLoading(true, "正在添加");
        createRequest(groupApi.relevanceSupplierGroup(companyid, password))
                .enqueue(new BaseCallBack<MapResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<MapResponseData> result) {
                        showLoading(false);
                        // Success needs only the flag and a non-null data object; the response
                        // content is not read and the caller's own entity is published back.
                        if (result.isSuccess && result.data != null) {
                            // The group_info_change event is sent before the LiveData is updated.
                            sendEvent("group_info_change", new BaseEvent<>("供应商群关联新增，更新上个页面群列表"));
                            mAddCompanyGroupResult.postValue(BaseResult.createSuccess().setData(infoEntity));
                        } else {
                            mAddCompanyGroupResult.postValue(BaseResult.createFailed(result.message));
                        }

                    }
                });
    }


    /*
     * 添加群成员
     */
    public void addGroupMembers(String number, boolean isEmail, String username, String companyid, String groupid, boolean flg) {
        showLoading(true, "正在添加");
        // number goes out as the phone argument when isEmail is false and as the email argument
        // when it is true, with the other left null; flg is sent as "01" for true and "00" for
        // false, and the call is enqueued directly, without createRequest.
        groupApi.addGroupMembers(username, isEmail ? null : number, isEmail ? number : null, companyid, groupid, flg ? "01" : "00")
                .enqueue(new BaseCallBack<ResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        showLoading(false);
                        mAddGroupMembersResult.postValue(result);
                    }
                });
    }

    /*
    添加客户群
     */
    public void addCompanyGroup(String companyid, GroupInfoEntity infoEntity) {
        // A null entity is ignored without any LiveData update.
        if (infoEntity == null) {
            return;
        }
        // The group id, not the password, identifies the group here, and a null id fails at once;
        // the entity's own companyid is run through StringUtils.handleString, while the caller's
        // companyid is sent as given.
        String groupid = infoEntity.groupid;
        String customerid = infoEntity.customer;
        String companyidGroup = StringUtils.handleString(infoEntity.companyid);
        if (groupid == null) {
            mAddCompanyGroupResult.setValue(BaseResult.createFailed("此群组id异常"));
            return;
        }
        showLoading(true, "正在添加");
        createRequest(groupApi.addCompanyClientGroup(companyid, groupid, StringUtils.handleString(customerid), companyidGroup))
                .enqueue(new BaseCallBack(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        // On success the server data is discarded and the argument entity is
                        // published; on failure the raw result is published.
                        if (result.isSuccess) {
                            mAddCompanyGroupResult.setValue(BaseResult.createSuccess().setData(infoEntity));
                        } else {
                            mAddCompanyGroupResult.setValue(result);
                        }
                    }
                });
    }

    /*
      删除客户群
     */
    public void deleteCompanyGroup(String companyid, String groupid, int position) {
        // A null company or group id returns silently, so no failure reaches the observer.
        if (groupid == null || companyid == null) {
            return;
        }
        showLoading(true, "正在移除");
        createRequest(groupApi.deleteCompanyClientGroup(companyid, groupid))
                .enqueue(new BaseCallBack(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        if (result.isSuccess) {
                            // Success carries the caller's list position instead of server data,
                            // so the observer learns which row was removed; e.g. position 3 yields
                            // a success result whose data is 3.
                            mDeleteCompanyClientGroupResult.setValue(BaseResult.createSuccess().setData(position));
                        } else {
                            mDeleteCompanyClientGroupResult.setValue(result);
                        }
                    }
                });
    }

    /**
     * 删除供应商关联群
     */
    public void deleteCompanySupplierGroup(String companyid, String groupid, int position) {
        // Same null rule and the same position-on-success result as deleteCompanyGroup, but
        // against the supplier-group endpoint and its own LiveData.
        if (groupid == null || companyid == null) {
            return;
        }
        showLoading(true, "正在移除");
        createRequest(groupApi.deleteCompanySupplierGroup(companyid, groupid))
                .enqueue(new BaseCallBack(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        if (result.isSuccess) {
                            mDeleteCompanySupplierGroupResult.setValue(BaseResult.createSuccess().setData(position));
                        } else {
                            mDeleteCompanySupplierGroupResult.setValue(result);
                        }
                    }
                });
    }

    /*
    设置群管理
     */
    public void setGroupManager(String uid, String groupid, boolean setmanage, int position) {
        showLoading(true);
        // setmanage is sent as "01" for true and "00" for false.
        createRequest(groupApi.setGroupManager(uid, groupid, setmanage ? "01" : "00"))
                .enqueue(new BaseCallBack(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        if (result.isSuccess) {
                            // Success publishes a map instead of server data: with position 2,
                            // setmanage true and uid u1, the map holds key_position to 2,
                            // key_is_set_manager to true and key_uid to u1.
                            Map<String, Object> data = new HashMap<>();
                            data.put(KEY_POSITION, position);
                            data.put(KEY_IS_SET_MANAGER, setmanage);
                            data.put(KEY_UID, uid);
                            mSetGroupManagerResult.setValue(BaseResult.createSuccess().setData(data));
                        } else {
                            mSetGroupManagerResult.setValue(result);
                        }
                    }
                });

    }

    /*
    删除群成员
     */
    public void deleteGroupMember(String uid, String groupid, int position) {
        showLoading(true, MyApplication.getContext().getString(R.string.deleting));
        // Uses the same deleteGroupMember endpoint as quitGroup; the two differ only in the
        // loading text, the target LiveData and whether the position is attached on success.
        createRequest(groupApi.deleteGroupMember(uid, groupid))
                .enqueue(new BaseCallBack(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        if (result.isSuccess) {
                            mDeleteGroupMemberResult.setValue(BaseResult.createSuccess().setData(position));
                        } else {
                            mDeleteGroupMemberResult.setValue(result);
                        }
                    }
                });
    }


    /*
      退出群组
     */
    public void quitGroup(String uid, String groupid) {
        showLoading(true, "正在退出");
        createRequest(groupApi.deleteGroupMember(uid, groupid))
                .enqueue(new BaseCallBack(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        // The raw result is published with no position, since quitting concerns
                        // the current user's own membership rather than a row in a list.
                        mQuitGroupResult.setValue(result);
                    }
                });
    }

    /*
    获取群详情
     */
    public void getGroupDetail(String groupid) {
        // A null id is ignored without any LiveData update.
        if (groupid == null) {
            return;
        }
        // Two requests run in sequence. findVisibleGroup supplies a list, and the flatMap then
        // starts getGroupDetailObserver, which fetches the detail and attaches that list to it.
        groupApi.findVisibleGroup(groupid)
                .flatMap(response -> {
                    return getGroupDetailObserver(groupid, response.getList());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            showLoading(false);
                            // The BaseResult's success flag comes from response.isSuccess(), so a
                            // failure reported by the server still arrives here rather than in the
                            // error handler.
                            mGroupDetailDataResult.setValue(new BaseResult<GroupDetailResponse>(response.isSuccess()).setData(response));
                        },
                        e -> {
                            // Exceptions from either request or from the mapping end here,
                            // published with the exception's message.
                            mGroupDetailDataResult.setValue(BaseResult.createFailed(e.getMessage()));
                        }
                );
    }

    /**
     * Fills in the detail response in place: when data and groupDetails exist, groupList becomes
     * their customerGroupEntities; otherwise the response passes through unchanged. The same
     * object is returned, not a copy.
     */
    private Observable<GroupDetailResponse> getGroupDetailObserver(String groupId, List<CustomerGroupEntity> groupList) {
        return groupApi.getGroupDetail(groupId).map(new Function<GroupDetailResponse, GroupDetailResponse>() {
            @Override
            @NotNull
            public GroupDetailResponse apply(@NotNull GroupDetailResponse groupDetailResponse) {
                GroupDetailResponse.Data data = groupDetailResponse.data;
                if (data != null && data.groupDetails != null) {
                    GroupInfoEntity groupDetails = groupDetailResponse.data.groupDetails;
                    groupDetails.customerGroupEntities = groupList;
                }
                return groupDetailResponse;
            }
        });
    }

    /*
    编辑群
     */
    public void editGroup(String companyId, String groupAvantarUrl, String groupName, String groupPwd, String backup, GroupInfoEntity oldInfoEntity, String singleordouble,
                          List<CustomerGroupEntity> customers, String openflg) {
        // Builds the edit request as a map: singleordouble, customer, groupids, openflg and
        // groupid are always sent, while companyid, groupname, backup and password are added only
        // when they differ from oldInfoEntity, which must not be null since its fields are read
        // directly.
        Map<String, String> map = new HashMap<>();
        // The shared fields are reset exactly as in createGroup, so they only hold values built
        // from this call's customers.
        groupIds = null;
        customerJson = null;
        map.put("singleordouble", singleordouble);
        if (customers != null && customers.size() > 0) {
            // Same split as createGroup: entries with an empty groupid become customerJson, and
            // the rest are joined into groupIds.
            List<CustomerGroupEntity> vcusList = customers.stream().filter(el -> StringUtils.isEmptyString(el.groupid)).collect(Collectors.toList());
            List<String> idList = new ArrayList<>();
            customers.forEach(el -> {
                if (!StringUtils.isEmptyString(el.groupid)) {
                    idList.add(el.groupid);
                }
            });
            if (!CommonUtils.isListEmpty(vcusList)) {
                customerJson = new Gson().toJson(vcusList);
            }
            if (!CommonUtils.isListEmpty(idList)) {
                groupIds = idList.stream().collect(Collectors.joining(","));
            }
        }
        // These entries are present even when customers is null or empty, so the server always
        // receives the current customer links.
        map.put("customer", StringUtils.handleString(customerJson));
        map.put("groupids", StringUtils.handleString(groupIds));
        map.put("openflg", StringUtils.handleString(openflg));
        // TextUtils.equals treats two nulls as equal, so a field that was and still is null is
        // left out; e.g. groupName "Team" against the old "Team" adds nothing, while "Team2" adds
        // groupname.
        if (!TextUtils.equals(companyId, oldInfoEntity.companyid)) {
            map.put("companyid", StringUtils.handleString(companyId));
        }
        if (!TextUtils.equals(groupName, oldInfoEntity.groupname)) {
            map.put("groupname", StringUtils.handleString(groupName));
        }
        if (!TextUtils.equals(backup, oldInfoEntity.backup)) {
            map.put("backup", StringUtils.handleString(backup));
        }
        if (!TextUtils.equals(groupPwd, oldInfoEntity.password)) {
            map.put("password", StringUtils.handleString(groupPwd));
        }
        map.put("groupid", StringUtils.handleString(oldInfoEntity.groupid));

        /*
         * 对比新头像和旧头像，如果不一样就上传oss,如果有任何错误也都继续编辑群组信息，
         * 只是头像地址不更新
         */
        if (!TextUtils.equals(groupAvantarUrl, oldInfoEntity.grouppicurl) && !TextUtils.isEmpty(groupAvantarUrl)) {
            // Unlike the create methods, this check does not look for an http prefix or an
            // existing file, so any new non-empty value is handed to the uploader.
            uploadAvantar(groupAvantarUrl, new OssCallback() {
                @Override
                public void onProgress(Object request, long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(String result) {
                    // The map built above is still mutable here, so the uploaded address joins the
                    // collected fields before the single edit request.
                    map.put("grouppicurl", result);
                    editGroup(map);
                }

                @Override
                public void onFailed(Exception exception) {
                    editGroup(map);
                }
            }, mCreateGroupResult);
        } else {
            editGroup(map);
        }
    }


    /*
   编辑客户群
    */
    public void editClientGroup(String groupname, String grouppicurl, String groupid) {
        // A null group id is ignored without any LiveData update.
        if (groupid == null) {
            return;
        }
        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));

        // Same local-file test as the create methods: only a non-http path to an existing file is
        // uploaded.
        if (grouppicurl != null && !grouppicurl.startsWith("http") && new File(grouppicurl).exists()) {
            uploadAvantar(grouppicurl, new OssCallback() {
                @Override
                public void onProgress(Object request, long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(String result) {
                    // Calls itself again with the uploaded address, which takes the else branch
                    // below unless it is an existing local file path, so the edit is sent once.
                    editClientGroup(groupname, result, groupid);
                }

                @Override
                public void onFailed(Exception exception) {
                    showLoading(false);
                    // A failed upload is published to mCreateCustomerGroupResult, not
                    // mEditGroupResult, and no edit is sent.
                    mCreateCustomerGroupResult.setValue(BaseResult.createFailed("群头像上传失败"));
                }
            }, mCreateCustomerGroupResult);
        } else {
            // Only groupid, groupname and, when non-empty, grouppicurl are sent, so this map
            // always has at least two entries and always reaches the request in editGroup(Map).
            Map<String, String> map = new HashMap<>();
            map.put("groupid", StringUtils.handleString(groupid));
            map.put("groupname", StringUtils.handleString(groupname));
            if (!TextUtils.isEmpty(grouppicurl)) {
                map.put("grouppicurl", grouppicurl);
            }
            editGroup(map);
        }
    }

    /*
    获取关联客户群的可选集合
     */
    public void findOptionalCustomer(String groupid, BaseCallBack<OptionalGroupResponse> callBack) {
        // An empty id is answered synchronously through the caller's callback with a failure, and
        // no request is made.
        if (StringUtils.isEmptyString(groupid)) {
            callBack.onResult(BaseResult.createFailed("无groupid"));
            return;
        }
        // The callback is handed straight to enqueue, without createRequest, so the caller owns
        // all result handling.
        groupApi.findOptionalGroup(groupid)
                .enqueue(callBack);
    }


    /*
    编辑群组
     */
    private void editGroup(Map<String, String> map) {
        // A map with one entry or none is treated as having nothing to change, and success is
        // reported without a request.
        if (map.size() <= 1) {
            mEditGroupResult.setValue(BaseResult.createSuccess());
            return;
        }
        showLoading(true);
        createRequest(groupApi.editGroup(map))
                .enqueue(new BaseCallBack<ResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        showLoading(false);
                        // The server result is published unchanged, for both the full group edit
                        // and the client-group edit.
                        mEditGroupResult.setValue(result);
                    }
                });
    }

    public void getRandomGroupPwd() {
        // No loading indicator is shown for this request.
        createRequest(groupApi.getRandomGroupPwd())
                .enqueue(new BaseCallBack<StringDataResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<StringDataResponseData> result) {
                        if (result.isSuccess && result.data != null && result.data.data != null) {
                            mRandomPwdResult.setValue(result.data.data);
                        } else {
                            // When the server supplies no password, CommonUtils.getRandom()
                            // provides one locally, so every completed request publishes some
                            // value.
                            mRandomPwdResult.setValue(CommonUtils.getRandom());
                        }
                    }
                });
    }

    /*
      查询供应商关联群列表
     */
    public void querySupplierClientListData(String companyid) {
        createRequest(groupApi.getCompanySupplierGroupList(companyid))
                .enqueue(new BaseListCallBack<GroupListResponseData, List<GroupInfoEntity>>(this) {
                    @Override
                    public void onResult(BaseListResult<List<GroupInfoEntity>> result) {
                        // The list is posted to mSupplierGroupList. Success also fires
                        // group_info_change, and failure shows a toast.
                        mSupplierGroupList.postValue(result);
                        showLoading(false);
                        if (result.isSuccess) {
                            // The event fires on every successful load of this list, so
                            // group_info_change listeners receive it on plain refreshes as well.
                            sendEvent("group_info_change", new BaseEvent<>("供应商群关联新增，更新上个页面群列表"));
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * Shows the loading indicator and uploads the file under its own file name from its absolute
     * path. The OssCallback receives the outcome, and the string passed to its onSuccess is what
     * callers send as the picture address. Loading is not hidden here; each caller's callback does
     * that.
     */
    private void uploadAvantar(String filepath, OssCallback callback, MutableLiveData result) {
        showLoading(true);
        File file = new File(filepath);
        OssClient.getInstance(MyApplication.getContext()).upload(file.getName(), file.getAbsolutePath(), callback);
    }

    public MutableLiveData<String> getRandomPwdResult() {
        return mRandomPwdResult;
    }

    /**
     * Fed by both getGroupInfo overloads.
     */
    public MutableLiveData<BaseResult<GroupInfoEntity>> getGroupInfoData() {
        return mGroupInfoDataResult;
    }

    public MutableLiveData<BaseResult<GroupDetailResponse>> getGroupDetailResult() {
        return mGroupDetailDataResult;
    }

    public MutableLiveData<String> getUploadUrl() {
        return mUploadedUrl;
    }

    public MutableLiveData<BaseResult<MapResponseData>> getCreateGroupResult() {
        return mCreateGroupResult;
    }

    /**
     * Fed by both the public editGroup and editClientGroup, through the private editGroup(Map).
     */
    public MutableLiveData<BaseResult> getEditGroupResult() {
        return mEditGroupResult;
    }

    /**
     * One stream for three methods: relevanceCustomerGroup, relevanceSupplierGroup and
     * addCompanyGroup.
     */
    public MutableLiveData<BaseResult<GroupInfoEntity>> getAddCompanyGroupResult() {
        return mAddCompanyGroupResult;
    }

    public MutableLiveData<BaseResult<Integer>> getDeleteCompanyGroupResult() {
        return mDeleteCompanyClientGroupResult;
    }

    public MutableLiveData<BaseResult<Integer>> getDeleteCompanySupplierGroupResult() {
        return mDeleteCompanySupplierGroupResult;
    }

    public MutableLiveData<BaseResult<ResponseData>> getAddGroupMembersResult() {
        return this.mAddGroupMembersResult;
    }

    public MutableLiveData<BaseResult<Map<String, Object>>> getSetGroupManagerResult() {
        return this.mSetGroupManagerResult;
    }

    public MutableLiveData<BaseResult<Integer>> getDeleteGroupMemberResult() {
        return mDeleteGroupMemberResult;
    }

    public MutableLiveData<BaseResult> getQuitGroupResult() {
        return mQuitGroupResult;
    }

    /**
     * Also receives the avatar-upload failure from editClientGroup, not only createCustomerGroup
     * results.
     */
    public MutableLiveData<BaseResult<MapResponseData>> getCreateCustomerGroupResult() {
        return this.mCreateCustomerGroupResult;
    }

    /**
     * Fed only by the one-argument queryRelatedClientListData; the overload with a callback
     * bypasses it.
     */
    public MutableLiveData<BaseListResult<List<GroupInfoEntity>>> getRelatedClientGroupListResult() {
        return this.mClientGoupList;
    }

    public MutableLiveData<BaseListResult<List<GroupInfoEntity>>> getRelatedSupplierGroupListResult() {
        return this.mSupplierGroupList;
    }

    public MutableLiveData<BaseResult<MapResponseData>> getCreateSupplierGroupResult() {
        return this.mCreateSupplierGroupResult;
    }

    /**
     * Shared state for createGroup and editGroup: both reset these to null and refill them from
     * the customer list, and being public they also expose the last values sent.
     */
    public String groupIds = null, customerJson = null;
}
