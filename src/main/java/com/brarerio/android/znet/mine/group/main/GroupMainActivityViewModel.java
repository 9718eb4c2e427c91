/*
 * Holds the state and refresh signals shared by the group screen: tab page types, the current
 * company, group counts, and LiveData events that trigger list reloads. Callers publish through
 * the setter and refresh methods, and observers of the getters react. The only network call here,
 * getCompanyCount, counts the companies returned by GroupApi and publishes that number.
 */
package com.brarerio.android.znet.mine.group.main;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.GroupApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.SingleLiveEvent;
import com.brarerio.android.znet.bean.CompanyInfoResponse;
import com.brarerio.android.znet.bean.CompanyListResponseData;

/**
 * 圈子列表view model
 */
public class GroupMainActivityViewModel extends BaseViewModel {

    /**
     * API service created once per view model through RequestUtils and used by getCompanyCount.
     */
    public GroupApi groupApi = RequestUtils.createService(GroupApi.class);
    private final MutableLiveData<GroupCount> mCountLiveData = new MutableLiveData<>();
    /**
     * true asks for a full refresh (refreshAll), false for only the my-groups list
     * (refreshMyGroup).
     */
    private final MutableLiveData<Boolean> mRefreshEvent = new MutableLiveData<>();

    /**
     * Carries no data; each setValue(null) is itself the signal to reload the company page.
     */
    private final MutableLiveData<Void> mRefreshCompanyEvent = new MutableLiveData<>();
    /**
     * Carries the company id, or null when refreshCompanyGroups receives none.
     */
    private final SingleLiveEvent<String> mRefreshCompanyGroupEvent = new SingleLiveEvent<>();
    /**
     * Holds the list code to refresh; the activity sends "01", "02" or "03".
     */
    private final MutableLiveData<String> mRefreshCompanySpecialGroupEvent = new MutableLiveData<>();
    private final MediatorLiveData<Integer> mCurrentPageTypeLiveData = new MediatorLiveData<>();
    /**
     * Starts at TYPE_NULL rather than null, so the activity can unbox it before any company data
     * arrives.
     */
    private final MutableLiveData<Integer> mCompanyPageTypeLiveData = new MutableLiveData<>(GroupPageType.TYPE_NULL);

    private final MutableLiveData<CompanyInfoResponse.DataBean> mCurCompanyInfo = new MutableLiveData<>();
    private String companyid;
    private final MutableLiveData<Integer> mCompanyCountResult = new MutableLiveData<>();

    public MutableLiveData<Integer> getCompanyCountResult() {
        return mCompanyCountResult;
    }

    /**
     * Annotation type used as a holder for the int page-type constants and to mark int parameters
     * that take them.
     */
    public @interface GroupPageType {

        int TYPE_MY_GROUP = 0;
        int TYPE_COMPANY_GROUP = 1;
        int TYPE_COMPANY_CLIENT = 2;
        int TYPE_COMPANY_SUPPLIER = 3;
        int TYPE_NULL = 4;
    }

    public SingleLiveEvent<String> getRefreshCompanyGroupEvent() {
        return mRefreshCompanyGroupEvent;
    }

    public MutableLiveData<Void> getRefreshCompanyEvent() {
        return mRefreshCompanyEvent;
    }

    public MutableLiveData<String> getRefreshSpecialCompanyGroupEvent() {
        return mRefreshCompanySpecialGroupEvent;
    }

    public MutableLiveData<GroupCount> getGroupCountLiveData() {
        return mCountLiveData;
    }

    public void setGroupCount(GroupCount groupCount) {
        mCountLiveData.setValue(groupCount);
    }

    public MutableLiveData<Boolean> getRefreshEvent() {
        return mRefreshEvent;
    }

    public MediatorLiveData<Integer> getCurrentPageTypeLiveData() {
        return mCurrentPageTypeLiveData;
    }

    public MutableLiveData<Integer> getCompanyPageTypeLiveData() {
        return mCompanyPageTypeLiveData;
    }

    public void setCurrentPageType(@GroupPageType int pageType) {
        mCurrentPageTypeLiveData.setValue(pageType);
    }

    public void refreshAll() {
        // postValue may be called from any thread. The value reaches observers later on the main
        // thread, and several posts before delivery leave only the last one.
        mRefreshEvent.postValue(true);
    }

    public void refreshMyGroup() {
        mRefreshEvent.postValue(false);
    }

    public void refreshCompanyPage() {
        // setValue delivers at once and must run on the main thread.
        mRefreshCompanyEvent.setValue(null);
    }

    public void refreshCompanyGroups(String companyId) {
        // A null id sends null without changing the stored companyid.
        if (companyId == null) {
            mRefreshCompanyGroupEvent.setValue(null);
        } else {
            setCompanyId(companyId);
            mRefreshCompanyGroupEvent.setValue(getCompanyId());
        }
    }

    public void refreshCompanySpecialGroups(String pageType) {
        mRefreshCompanySpecialGroupEvent.setValue(pageType);
    }


    public void setCurCompanyInfo(CompanyInfoResponse.DataBean curCompanyInfo) {
        mCurCompanyInfo.setValue(curCompanyInfo);
    }

    public MutableLiveData<CompanyInfoResponse.DataBean> getCurrentCompanyInfo() {
        return mCurCompanyInfo;
    }


    public String getCompanyId() {
        return companyid;
    }

    public void setCompanyId(String companyId) {
        this.companyid = companyId;
    }

    /**
     * Failed responses publish nothing. A success with no data or no list publishes 0; otherwise
     * it publishes the list size, so three companies give 3.
     */
    public void getCompanyCount() {
        createRequest(groupApi.getMyCompanyCount()).enqueue(new BaseCallBack<CompanyListResponseData>(this) {

            @Override
            public void onResult(@NonNull BaseResult<CompanyListResponseData> result) {
                if (result.isSuccess) {
                    CompanyListResponseData data = result.data;
                    int count = 0;
                    if (data != null) {
                        if (data.list != null) {
                            count = data.list.size();
                        }
                    }
                    getCompanyCountResult().setValue(count);
                }
            }
        });
    }

    /**
     * Counts are kept as strings; the activity only checks companyCount for null.
     */
    public static class GroupCount {

        public String myCount;
        public String companyCount;
        public String clientCount;
        public String suplierCount;
    }

}
