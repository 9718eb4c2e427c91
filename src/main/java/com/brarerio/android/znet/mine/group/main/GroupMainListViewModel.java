/*
 * Loads group lists and runs two group actions, publishing each outcome through its own LiveData
 * for the screen to observe. When mCompanyId is set, it requests that company's groups page by
 * page, 30 at a time, using the shared pageNo counter; otherwise it requests the user's own groups
 * with no paging. Deleting a customer and changing a group's visibility both show a loading state.
 * Their callbacks then replace result.data with a Map keyed by the KEY_ constants, so the observer
 * knows which row to update.
 */
package com.brarerio.android.znet.mine.group.main;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.GroupApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.GroupInfoEntity;
import com.brarerio.android.znet.bean.GroupListResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMainListViewModel extends BaseViewModel {

    private final MutableLiveData<BaseListResult<List<GroupInfoEntity>>> data
            = new MutableLiveData<>();
    /**
     * Each result's data is swapped for a Map built in the callback, not the server payload.
     */
    private final MutableLiveData<BaseResult<Map>> setGroupVisibleResult = new  MutableLiveData<>();
    private final MutableLiveData<BaseResult<Map>> deleteCustomerResult = new MutableLiveData<>();
    private final List<GroupInfoEntity> mListData = new ArrayList<>();
    private int pageNo = 1;
    public GroupApi groupApi;
    public String mCompanyId;
    public String mGroupName;

    public static final String KEY_POS = "key_pos";
    public static final String KEY_IS_OPEN = "key_is_open";
    /**
     * Keys of the Map that the action callbacks place in result.data.
     */
    public static final String KEY_GROUP_ID = "key_group_id";

    public GroupMainListViewModel() {
        groupApi = RequestUtils.createService(GroupApi.class);
    }

    public List<GroupInfoEntity> getListData() {
        return mListData;
    }

    public LiveData<BaseListResult<List<GroupInfoEntity>>> getPageData(){
        return data;
    }

    public MutableLiveData<BaseResult<Map>> getSetGroupVisibleResult() {
        return setGroupVisibleResult;
    }

    /**
     * isLoad advances to the next page, anything else restarts at page 1. For example, a refresh
     * followed by two loads requests pages 1, 2 and 3. Only the company branch sends pageNo; the
     * personal branch ignores it.
     */
    public void queryListData(String type,boolean isLoad) {
        if (isLoad) {
            ++pageNo;
        } else {
            pageNo = 1;
        }
        if(!TextUtils.isEmpty(mCompanyId)) {
            // type, page and the fixed size 30 are sent as strings.
            createRequest(groupApi.getCompanyGroupList(type + "", mCompanyId, pageNo + "", "30"))
                    .enqueue(new BaseListCallBack<GroupListResponseData, List<GroupInfoEntity>>(this){
                        @Override
                        public void onResult(BaseListResult<List<GroupInfoEntity>> requestResult) {
                            data.postValue(requestResult);
                            // Loading is only switched off here; this method never switches it on.
                            showLoading(false);
                        }
                    });
        }else{
            createRequest(groupApi.getMyGroupList())
                    .enqueue(new BaseListCallBack<GroupListResponseData, List<GroupInfoEntity>>(this){
                        @Override
                        public void onResult(BaseListResult<List<GroupInfoEntity>> requestResult) {
                            data.postValue(requestResult);
                            showLoading(false);
                        }
                    });
        }
    }

    /**
     * pos is the list position of the row, echoed back under KEY_POS so the observer can remove or
     * refresh it.
     */
    public void deleteCompanyCustomer(String companyId,String groupid,int pos){
        showLoading(true);
        createRequest(groupApi.deleteCompanyCustomer(companyId,groupid))
                .enqueue(new BaseCallBack(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        Map map = new HashMap();
                        map.put(KEY_POS,pos);
                        // Overwrites whatever data the server returned with the position map.
                        result.data = map;
                        deleteCustomerResult.postValue(result);
                    }
                });
    }


    public MutableLiveData<BaseResult<Map>> getDeleteCustomerResult() {
        return deleteCustomerResult;
    }

    /**
     * 更新分组前台可见性
     * @param isOpen
     * @param groupid
     */
    public void setClientGroupVisible(boolean isOpen, String groupid,int pos){
        showLoading(true);
        // Sends "00" when isOpen is true and "01" when false. The company comes from mCompanyId,
        // not a parameter, so it must be set before calling.
        createRequest(groupApi.setClientGroupVisible(mCompanyId,groupid,isOpen?"00":"01"))
                .enqueue(new BaseCallBack(this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                showLoading(false);
                Map map = new HashMap();
                map.put(KEY_POS,pos);
                map.put(KEY_IS_OPEN,isOpen);
                map.put(KEY_GROUP_ID,groupid);
                result.data = map;
                // setValue delivers at once and must run on the main thread, unlike the postValue
                // calls elsewhere.
                setGroupVisibleResult.setValue(result);
            }
        });
    }
}
