/*
 * Issues the operator parameter-set queries and edit requests and publishes each outcome through
 * its own LiveData for the screens to observe. The two list queries also store the country and
 * operator totals from the response, which the activity reads through getters when it renders a
 * list. The detail query forwards only successful results with data and shows a toast otherwise.
 * The create call first uploads the picture through UploadImagesHelper and sends the create
 * request only after the upload succeeds. The three update calls send one shared update request in
 * which only id, city, country and the one edited value are filled.
 */
package com.brarerio.android.znet.operator_parameter_set;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseListResultWithOtherData;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.api.OperatorSetApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBackWithOtherData;
import com.brarerio.android.znet.bean.CityOperatorParameterSetListResponse;
import com.brarerio.android.znet.bean.EditOperatorBean;
import com.brarerio.android.znet.bean.OperatorDetailBean;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;
import com.brarerio.android.znet.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OperatorParameterSetViewModel extends BaseViewModel {
    /**
     * Each request writes only to its own LiveData, so observers of one request never receive
     * another's result.
     */
    private final MutableLiveData<BaseListResult<List<CityOperatorParameterSetListResponse.DataBean>>> cityOperatorResult = new MutableLiveData<>();
    private final MutableLiveData<BaseListResult<List<CityOperatorParameterSetListResponse.DataBean>>> compareCityOperatorResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<OperatorDetailBean>> cityOperatorDetailResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorLTEArea  = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorNRArea  = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorUSSD  = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mCreateCityOperator  = new MutableLiveData<>();
    public List<String> pictureUrls;
    /**
     * Set through setCountryAndCity; every update request sends city and country, so they must be
     * set before the updates are called, or null is sent.
     */
    public String country;
    public String city;
    public OperatorSetApi operatorSetApi;
    /**
     * Updated only after a successful list query; a failure keeps the previous totals, and they
     * are 0 before the first success.
     */
    public int countryCount;
    public int operatorCount;

    public OperatorParameterSetViewModel() {
        // The API service is created once per ViewModel and shared by all requests.
        this.operatorSetApi = RequestUtils.createService(OperatorSetApi.class);
    }

    /**
     * 获取运营商参数设置列表
     */
    public void getCityOperatorList(String country) {
        // Loading is cleared on both the success and the failure path of the callback.
        showLoading(true);
        createRequest(operatorSetApi.queryCityOperatorParameterSet(country, 1
                , 200))
                .enqueue(new BaseListCallBackWithOtherData<CityOperatorParameterSetListResponse, List<CityOperatorParameterSetListResponse.DataBean>>(this) {
                    @Override
                    public void onResult(BaseListResultWithOtherData<CityOperatorParameterSetListResponse, List<CityOperatorParameterSetListResponse.DataBean>> result) {
                        showLoading(false);
                        // On failure only a toast is shown, and the LiveData is left unchanged, so
                        // observers keep their previous list.
                        if (result.isSuccess) {
                            // Posting through the raw-typed accessor lets the callback's result
                            // type be delivered to a LiveData declared with BaseListResult.
                            cityOperatorResultOf(OperatorParameterSetViewModel.this).postValue(result);
                            // 获取国家数和运营商数
                            countryCount = result.commonData.info.countryCount;
                            // Assumes a successful result carries commonData.info.
                            operatorCount = result.commonData.info.operatorCount;
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * 根据运营商id列表查询运营商参数设置列表
     */
    public void getCompareCityOperatorList(String operatorIdList) {
        // Shares the loading, toast and count handling of getCityOperatorList but posts to
        // compareCityOperatorResult.
        showLoading(true);
        createRequest(operatorSetApi.queryCityOperatorParameterList(operatorIdList))
                .enqueue(new BaseListCallBackWithOtherData<CityOperatorParameterSetListResponse, List<CityOperatorParameterSetListResponse.DataBean>>(this) {
                    @Override
                    public void onResult(BaseListResultWithOtherData<CityOperatorParameterSetListResponse, List<CityOperatorParameterSetListResponse.DataBean>> result) {
                        showLoading(false);
                        if (result.isSuccess) {
                            compareCityOperatorResultOf(OperatorParameterSetViewModel.this).postValue(result);
                            // 获取国家数和运营商数
                            countryCount = result.commonData.info.countryCount;
                            operatorCount = result.commonData.info.operatorCount;
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }


    public int getCountryCount() {
        return countryCount;
    }

    public int getOperatorCount() {
        return operatorCount;
    }

    public void setCountryAndCity(String country, String city) {
        this.country = country;
        this.city = city;
    }

    public MutableLiveData<BaseResult<OperatorDetailBean>> getCityOperatorDetailResult() {
        return cityOperatorDetailResult;
    }

    /**
     * The static accessors return raw MutableLiveData so callbacks can post results whose generic
     * type differs from the field's declared type.
     */
    public static MutableLiveData cityOperatorDetailResultOf(OperatorParameterSetViewModel viewModel) {
        return viewModel.cityOperatorDetailResult;
    }

    public static MutableLiveData cityOperatorResultOf(OperatorParameterSetViewModel viewModel) {
        return viewModel.cityOperatorResult;
    }

    public static MutableLiveData compareCityOperatorResultOf(OperatorParameterSetViewModel viewModel) {
        return viewModel.compareCityOperatorResult;
    }

    public static MutableLiveData updateLteAreaResultOf(OperatorParameterSetViewModel viewModel) {
        return viewModel.mUpdateCityOperatorLTEArea;
    }

    public static MutableLiveData updateNrAreaResultOf(OperatorParameterSetViewModel viewModel) {
        return viewModel.mUpdateCityOperatorNRArea;
    }

    public static MutableLiveData updateUssdResultOf(OperatorParameterSetViewModel viewModel) {
        return viewModel.mUpdateCityOperatorUSSD;
    }

    public static MutableLiveData createResultOf(OperatorParameterSetViewModel viewModel) {
        return viewModel.mCreateCityOperator;
    }

    public MutableLiveData<BaseListResult<List<CityOperatorParameterSetListResponse.DataBean>>> getCityOperatorResult() {
        return cityOperatorResult;
    }

    public MutableLiveData<BaseListResult<List<CityOperatorParameterSetListResponse.DataBean>>> getCompareCityOperatorResult() {
        return compareCityOperatorResult;
    }

    public void getCityOperatorDetail(String ids, String country, String city) {
        showLoading(true);
        createRequest(operatorSetApi.queryOperatorDetail(ids, country, city)).
                enqueue(new BaseCallBack<OperatorDetailBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        // A success without data is treated like a failure and shown as a toast
                        // with the result's message.
                        if (result.isSuccess && result.data != null) {
                            cityOperatorDetailResultOf(OperatorParameterSetViewModel.this).postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }

    public MutableLiveData<BaseResult<EditOperatorBean>> zentCreateCityOperator(){
        return mCreateCityOperator;
    }

    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorLTEArea(){
        return mUpdateCityOperatorLTEArea;
    }

    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorNRArea(){
        return mUpdateCityOperatorNRArea;
    }

    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorUSSD(){
        return mUpdateCityOperatorUSSD;
    }
    /**
     * 编辑运营商新增接口
     */
    public void zentCreateCityOperator(String country, String city, String operatorLogo, String operatorDescribe,
                                       String pic, String remark, String operatorName) {

        showLoading(true);
        // The single picture path is wrapped in a list because the upload helper takes a list.
        List<String> mUpdateList = new ArrayList<>();
        mUpdateList.add(pic);

        UploadImagesHelper.getInstance().uploadImages(mUpdateList, new UploadImagesHelper.OnUploadImagesCallback() {
            @Override
            public void onError(String e) {
                // On upload failure no create request is sent, and the loading indicator is
                // cleared here.
                showLoading(false);
                showToast(e);
            }

            @Override
            public void onSuccess(List<String> urls) {
                // The uploaded URLs are joined through CommonUtils.listToString with a comma
                // separator and sent as the picture argument.
                createRequest(operatorSetApi.zentCreateCityOperator(operatorName, null, country, city, operatorLogo,
                        operatorDescribe , CommonUtils.listToString(urls, ","), null, remark))
                        .enqueue(new BaseCallBack<EditOperatorBean>(OperatorParameterSetViewModel.this) {
                            @Override
                            public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                                showLoading(false);
                                // Posted whether or not the request succeeded, so observers must
                                // check the result themselves.
                                createResultOf(OperatorParameterSetViewModel.this).postValue(result);
                            }
                        });
            }
        });

    }


    /**
     * 编辑LTEArea
     */
    public void  zentUpdateCityOperatorLTEArea(String id,String LTEArea){
        showLoading(true);
        // Arguments are positional; only city, country, id and the LTE slot are filled, and a null
        // or empty LTEArea is sent as an empty string.
        createRequest(operatorSetApi.zentUpdateCityOperator(
                null, null, null, city, country,
                id,
                null, null, null, null,
                (TextUtils.isEmpty(LTEArea) ? "" : LTEArea),
                null,null,null,null,null,
                null,null,null,null,null))
                .enqueue(new BaseCallBack<EditOperatorBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                        showLoading(false);
                        // setValue rather than postValue, which LiveData allows only on the main
                        // thread, so observers receive this result immediately.
                        updateLteAreaResultOf(OperatorParameterSetViewModel.this).setValue(result);
                    }
                });
    }

    /**
     * 编辑NRArea
     */
    public void  zentUpdateCityOperatorNRArea(String id,String NRArea){
        showLoading(true);
        // Same positional call as the LTE update, but NRArea goes in its own slot and a null value
        // is sent as null, not converted to an empty string.
        createRequest(operatorSetApi.zentUpdateCityOperator(
                null, null, null, city, country,
                id,
                null , null,
                null,null,null,null,null,
                null,null,null,
                NRArea,
                null,null,null,null))
                .enqueue(new BaseCallBack<EditOperatorBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                        showLoading(false);
                        updateNrAreaResultOf(OperatorParameterSetViewModel.this).setValue(result);
                    }
                });
    }

    /**
     * 更新ussd
     */
    public void  zentUpdateCityOperatorUSSD(String id, String ids){
        showLoading(true);
        // The ids argument fills the last positional slot of the shared update request; all other
        // edit fields are null.
        createRequest(operatorSetApi.zentUpdateCityOperator(
                null, null, null, city, country,
                id,
                null , null,
                null,null,null,null,null,
                null,null,null,
                null,
                null,null,null,
                ids))
                .enqueue(new BaseCallBack<EditOperatorBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                        showLoading(false);
                        updateUssdResultOf(OperatorParameterSetViewModel.this).setValue(result);
                    }
                });
    }


    /**
     * Uploads the local file at pictureUrl through OssClient under the file's own name, reporting
     * through the given callback.
     */
    private void uploadAvantar(String pictureUrl, OssCallback callback, MutableLiveData result) {
        File avantarFile = new File(pictureUrl);
        OssClient.getInstance(MyApplication.getContext()).upload(
                avantarFile.getName(), avantarFile.getAbsolutePath(), callback);
    }
}
