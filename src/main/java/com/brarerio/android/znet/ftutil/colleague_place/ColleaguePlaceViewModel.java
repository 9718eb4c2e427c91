/*
 * Requests colleague location data through GroupMemberPositionApi and publishes each response into
 * its own LiveData for the screen to observe. Each request method turns its filters into server
 * parameters: the time type through TimeType.getTimeTypeParam and the all-users flag through
 * getAllUserParam. It then builds a call with createRequest and enqueues a callback that clears
 * the loading state and posts the result, whether it succeeded or failed. The person list keeps a
 * page counter across calls, so a load-more only makes sense after a first-page request. The
 * company and group request splits one response into three filter lists and may also raise a
 * permission flag.
 */
package com.brarerio.android.znet.ftutil.colleague_place;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.GroupMemberPositionApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.ColleaguePlaceResponse;
import com.brarerio.android.znet.bean.GroupAndCompanyListResponse;
import com.brarerio.android.znet.bean.GroupMember;
import com.brarerio.android.znet.bean.GroupMemberListResponse;
import com.brarerio.android.znet.bean.ListMapResponseData;

import java.util.List;

/**
 * 同事位置：首页分布、国家/城市/人员列表、公司与群组筛选
 */
public class ColleaguePlaceViewModel extends BaseViewModel {

    private final MutableLiveData<BaseResult<ColleaguePlaceResponse>> mGroupInfoData = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<ListMapResponseData>> mCityListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<ListMapResponseData>> mCountryListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseListResult<List<GroupMember>>> mPersonListResult = new MutableLiveData<>();
    private final MutableLiveData<List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>> mGroupListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>> mCompanyListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>> mClientListLiveData = new MutableLiveData<>();
    /**
     * Only ever posted true, and only when the loaded filter data reports hasPower(); nothing in
     * this class resets it to false.
     */
    private final MutableLiveData<Boolean> mPowerSelectLiveData = new MutableLiveData<>();

    /**
     * Built once per view model by RequestUtils; every request below goes through it.
     */
    public GroupMemberPositionApi positionApi = RequestUtils.createService(GroupMemberPositionApi.class);

    /**
     * Page of the person list last requested, starting at 1 and shared by successive
     * getPersonListInfo calls.
     */
    private int mPersonPageNo = 1;

    /**
     * (客服接口)00--全部用户 01--仅客服组人员
     */
    private static String getAllUserParam(boolean allUserAuth) {
        // Each request method passes its boolean through here, so the server only ever receives
        // one of these two codes.
        return allUserAuth ? "00" : "01";
    }

    //首页分布位置信息
    public void requestGroupInfo(String ids, TimeType timeType, boolean allAppSelect) {
        createRequest(positionApi.getGroupMembersPositionInfo(TimeType.getTimeTypeParam(timeType), ids, getAllUserParam(allAppSelect)))
                .enqueue(new BaseCallBack<ColleaguePlaceResponse>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ColleaguePlaceResponse> result) {
                        // Failed results also arrive here, so the loading state is cleared
                        // whatever the outcome and the observer has to check the result itself.
                        showLoading(false);
                        mGroupInfoData.postValue(result);
                    }
                });
    }

    //城市数量列表
    public void getCityListInfo(String keyword, String ids, TimeType timeType, boolean allUserAuth) {
        createRequest(positionApi.getCityNumList(TimeType.getTimeTypeParam(timeType), ids, keyword, getAllUserParam(allUserAuth)))
                .enqueue(new BaseCallBack<ListMapResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ListMapResponseData> result) {
                        showLoading(false);
                        mCityListResult.postValue(result);
                    }
                });
    }

    //国家数量列表，选择国家时取国家列表
    public void getCountryListInfo(String keyword, TimeType timeType, String ids, boolean allUserAuth, boolean isSelectCountry) {
        String timeflg = TimeType.getTimeTypeParam(timeType);
        String allUser = getAllUserParam(allUserAuth);
        // Both endpoints post into mCountryListResult, so an observer cannot tell which one
        // answered; when calls overlap, it keeps whichever response arrived last.
        createRequest(isSelectCountry ? positionApi.getCountryList(timeflg, ids, keyword, allUser)
                : positionApi.getCountryNumList(timeflg, ids, keyword, allUser))
                .enqueue(new BaseCallBack<ListMapResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ListMapResponseData> result) {
                        showLoading(false);
                        mCountryListResult.postValue(result);
                    }
                });
    }

    //人员列表，isLoadMore翻到下一页，否则从第1页开始
    public void getPersonListInfo(String ids, TimeType timeType, String city, String country, String keyword, boolean allUserAuth, boolean isLoadMore) {
        // Load-more advances from the current page, so 2 becomes 3; any other call restarts at 1,
        // so a new filter or keyword begins from the top.
        if (isLoadMore) {
            ++mPersonPageNo;
        } else {
            mPersonPageNo = 1;
        }
        // The page number goes to the server as a string.
        createRequest(positionApi.getPersonList(TimeType.getTimeTypeParam(timeType), ids, keyword, country, city, getAllUserParam(allUserAuth), mPersonPageNo + ""))
                .enqueue(new BaseListCallBack<GroupMemberListResponse, List<GroupMember>>(this, mPersonPageNo) {
                    @Override
                    public void onResult(BaseListResult<List<GroupMember>> result) {
                        showLoading(false);
                        // Writes back the pageNo the callback holds, which starts as the page
                        // requested, so whatever the callback sets there becomes the base for the
                        // next load-more.
                        mPersonPageNo = pageNo;
                        mPersonListResult.postValue(result);
                    }
                });
    }

    //可筛选的群组、公司、学员圈
    public void getCompaniesAndGroups() {
        createRequest(positionApi.getGroupAndCompanyList()).enqueue(new BaseCallBack<GroupAndCompanyListResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<GroupAndCompanyListResponse> result) {
                showLoading(false);
                // data is null when the call failed or the body carried no result, and then all
                // three lists below are posted as null.
                GroupAndCompanyListResponse.DataBean data = result.isSuccess && result.data != null ? result.data.data : null;
                if (!result.isSuccess) {
                    // Only a failure shows a toast; a successful but empty body stays silent.
                    showToast(result.message);
                }
                // A failed or empty load still reaches each list, so the screen knows all three
                // have arrived.
                mGroupListLiveData.postValue(data == null ? null : data.groupList);
                mCompanyListLiveData.postValue(data == null ? null : data.companyList);
                // The manager list from the response is what feeds the client list.
                mClientListLiveData.postValue(data == null ? null : data.manager);
                // A missing or false power flag posts nothing, so any earlier value stays in
                // place.
                if (data != null && data.hasPower()) {
                    mPowerSelectLiveData.postValue(true);
                }
            }
        });
    }

    public MutableLiveData<BaseResult<ColleaguePlaceResponse>> getGroupInfoData() {
        return mGroupInfoData;
    }

    public MutableLiveData<BaseResult<ListMapResponseData>> getCityListResult() {
        return mCityListResult;
    }

    public MutableLiveData<BaseResult<ListMapResponseData>> getCountryListResult() {
        return mCountryListResult;
    }

    public MutableLiveData<BaseListResult<List<GroupMember>>> getPersonListResult() {
        return mPersonListResult;
    }

    public MutableLiveData<List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>> getGroupListLiveData() {
        return mGroupListLiveData;
    }

    public MutableLiveData<List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>> getCompanyListLiveData() {
        return mCompanyListLiveData;
    }

    public MutableLiveData<List<GroupAndCompanyListResponse.DataBean.CompanyGroupBean>> getClientListLiveData() {
        return mClientListLiveData;
    }

    public MutableLiveData<Boolean> getPowerSelectLiveData() {
        return mPowerSelectLiveData;
    }
}
