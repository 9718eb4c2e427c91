/*
 * Loads every city operator grouped by initial letter and flattens the groups into one A-to-Z
 * list, which it publishes through allOperatorResult; it also sends requests that pin an operator
 * to the top and publishes their raw results. Both requests use the operatorSetApi service built
 * in the constructor. In the flattened list, titleFlag is set on the first item of each letter
 * group, so each letter starts a new section.
 */
package com.brarerio.android.znet.operator_parameter_set.global_operator;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.OperatorSetApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.AllOperatorListResponse;
import com.brarerio.android.znet.bean.GlobalOperatorBean;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class GlobalOperatorViewModel extends BaseViewModel {


    public OperatorSetApi operatorSetApi;
    private final MutableLiveData<List<GlobalOperatorBean>> allOperatorResult = new MutableLiveData<List<GlobalOperatorBean>>();

    public GlobalOperatorViewModel() {
        super();
        operatorSetApi = RequestUtils.createService(OperatorSetApi.class);
    }

    /**
     * 查询所有城市运营商列表，按字母分组
     */
    public void getAllOperatorList(){
        // The loading indicator is shown here and hidden at the start of onResult, whether or not
        // the request succeeded.
        showLoading(true);
        createRequest(operatorSetApi.queryAllCityOperator())
                .enqueue(new BaseCallBack<AllOperatorListResponse>(GlobalOperatorViewModel.this) {
                    @Override
                    public void onResult(@NonNull BaseResult<AllOperatorListResponse> result) {
                        showLoading(false);
                        if (result.isSuccess) {
                            List<GlobalOperatorBean> globalOperatorBeans = new ArrayList<>();
                            // Letters are visited in this fixed order, so the posted list is
                            // sorted by group; letters with no operators add nothing.
                            String allLetter[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                                    "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
                            };

                            for (String letter:allLetter) {
                                // Only a non-empty group gets a header item. For example, if B has
                                // two operators, the first B item gets titleFlag true and the
                                // second keeps its default.
                                if (!CommonUtils.isListEmpty(result.data.getData().getGlobalOperatorBean(letter))) {
                                    result.data.getData().getGlobalOperatorBean(letter).get(0).titleFlag = true;
                                }
                                globalOperatorBeans.addAll(result.data.getData().getGlobalOperatorBean(letter));
                            }

                            allOperatorResult.postValue(globalOperatorBeans);
                        } else {
                            // On failure nothing is posted, so observers keep their previous list.
                            showToast(result.message);
                        }
                    }
                });
    }

    public MutableLiveData<List<GlobalOperatorBean>> getAllOperatorResult() {
        return allOperatorResult;
    }


    /**
     * Holds the whole BaseResult, success or not, so observers must check it themselves.
     */
    private final MutableLiveData<BaseResult> mSetCityOperatorTop = new MutableLiveData<BaseResult>();
    public MutableLiveData<BaseResult> setCityOperatorTop() {
        return mSetCityOperatorTop;
    }
    /**
     * 设置置顶
     */
    public void setCityOperatorTop(String opPointId, String isTop, String operatorTopPrice) {
        // Any isTop value other than "00" is sent as "01", so "1" becomes "01". isTop must be
        // non-null because equals is called on it.
        String isTopPara = "00";
        if(isTop.equals("00")) {
            isTopPara = "00";
        }else {
            isTopPara = "01";
        }

        createRequest(operatorSetApi.setCityOperatorTop(opPointId,isTopPara,operatorTopPrice))
                .enqueue(new BaseCallBack<ResponseData>(GlobalOperatorViewModel.this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        mSetCityOperatorTop.setValue(result);
                    }
                });
    }

}
