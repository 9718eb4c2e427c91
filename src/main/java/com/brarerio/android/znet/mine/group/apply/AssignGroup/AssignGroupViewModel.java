/*
 * Fetches the assignable groups, flattens them from per-company lists into one list and publishes
 * it through LiveData for the activity to observe.
 */
package com.brarerio.android.znet.mine.group.apply.AssignGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.JoinServiceTargetApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.AssignBean;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignGroupViewModel extends BaseViewModel {
    private final JoinServiceTargetApi joinServiceTargetApi = RequestUtils.createService(JoinServiceTargetApi.class);
    private final MutableLiveData<List<AssignBean.DataBean.GroupBean>> assignGroupResult = new MutableLiveData<>();


    public void getAssignGroup() {
        createRequest(joinServiceTargetApi.queryAssignGroup())
                .enqueue(new BaseCallBack<AssignBean>() {
                    @Override
                    public void onResult(@NonNull BaseResult<AssignBean> result) {
                        // A failed result posts nothing, so observers get no new list.
                        if (result.isSuccess) {
                            List<AssignBean.DataBean> data = result.data.data;
                            List<AssignBean.DataBean.GroupBean> mCompanyGroupBeans =new ArrayList<>();
                            // Groups are appended company by company. The first group of each
                            // company gets titleFlag so the adapter shows the company header above
                            // it, and companies with no groups are skipped. For companies with
                            // groups [g1, g2], [] and [g3], the result is [g1*, g2, g3*], where *
                            // marks titleFlag.
                            for (int i = 0;i<data.size();i++){
                                List<AssignBean.DataBean.GroupBean> group = data.get(i).getGroupList();
                                if (!CommonUtils.isListEmpty(group)){
                                    group.get(0).titleFlag = true;
                                    mCompanyGroupBeans.addAll(group);
                                }
                            }
                            // postValue hands the list to the main thread, so it can be called
                            // from the network callback.
                            assignGroupResult.postValue(mCompanyGroupBeans);
                        }
                    }
                });
    }


    public MutableLiveData<List<AssignBean.DataBean.GroupBean>> getAssignGroupResult() {
        return assignGroupResult;
    }
}
