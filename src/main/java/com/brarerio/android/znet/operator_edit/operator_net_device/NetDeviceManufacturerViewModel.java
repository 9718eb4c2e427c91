/*
 * Backs a screen that lists network device manufacturers, creates a new one, and saves a chosen
 * manufacturer into one of six city operator slots: LTE and NR, each with base, core and IP. Every
 * request goes through the OperatorSetApi service built in the constructor. Each result is
 * published on its own LiveData, which the screen reads through a getter that shares its name with
 * the request method. The LTE updates and the NR IP update read the city and country fields, so
 * setCountryAndCity must run before them. The NR base and NR core updates take those two values as
 * parameters instead. The list query and every update show loading before sending and clear it in
 * their callback.
 */
package com.brarerio.android.znet.operator_edit.operator_net_device;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.createNetEquipmentResponseData;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.OperatorSetApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.EditOperatorBean;
import com.brarerio.android.znet.bean.NetDeviceBean;

import java.util.List;

public class NetDeviceManufacturerViewModel extends BaseViewModel{

    /**
     * Built once in the constructor and shared by every request in this class.
     */
    public OperatorSetApi operatorSetApi;
    /**
     * Holds the last successful manufacturer list; a failed query leaves the previous value in
     * place.
     */
    private final MutableLiveData<BaseListResult<List<NetDeviceBean.DataBean>>> netDeviceResult = new MutableLiveData<>();
    //创建设备厂商
    private final MutableLiveData<createNetEquipmentResponseData> mCreateNetDeviceManufacturer = new MutableLiveData<>();
    /**
     * One LiveData per slot, so the screen can observe each slot's save separately; each one
     * receives the full BaseResult, whether the save succeeded or failed.
     */
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorLTEBase = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorLTECore = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorLTEIP = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorNRBase = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorNRCore = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<EditOperatorBean>> mUpdateCityOperatorNRIP = new MutableLiveData<>();


    public NetDeviceManufacturerViewModel() {
        operatorSetApi = RequestUtils.createService(OperatorSetApi.class);
    }

    /**
     * This no-argument overload only returns the LiveData and sends nothing;
     * createNetDeviceManufacturer(String) is the one that makes the request.
     */
    public MutableLiveData<createNetEquipmentResponseData> createNetDeviceManufacturer(){
        return mCreateNetDeviceManufacturer;
    }

    public MutableLiveData<BaseListResult<List<NetDeviceBean.DataBean>>> getNetDeviceResult(){
        return netDeviceResult;
    }

    /**
     * Fetches every manufacturer. On success the whole BaseListResult is posted; on failure
     * result.message is shown as a toast and netDeviceResult is not touched. Loading is cleared in
     * both branches.
     */
    public void getNetDeviceResultList() {
        showLoading(true);
        createRequest(operatorSetApi.queryAllOperatorNetDevice())
                .enqueue(new BaseListCallBack<NetDeviceBean, List<NetDeviceBean.DataBean>>(this) {
                    @Override
                    public void onResult(BaseListResult<List<NetDeviceBean.DataBean>> result) {
                        showLoading(false);
                        if(result.isSuccess){
                            netDeviceResult.postValue(result);
                        }else {
                            showToast(result.message);
                        }
                    }
                });
    }
    //设置国家 城市
    public String country;
    public String city;
    /**
     * Stores the location read by the LTE base, LTE core, LTE IP and NR IP updates. Until this is
     * called both fields are null, so those requests send null for city and country.
     */
    public void setCountryAndCity(String country, String city){
        this.country = country;
        this.city = city;
    }

    /**
     * These no-argument getters overload the update methods of the same name; calling them only
     * returns the matching LiveData.
     */
    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorLTEBase(){
        return mUpdateCityOperatorLTEBase;
    }
    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorLTECore(){
        return mUpdateCityOperatorLTECore;
    }
    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorLTEIP(){
        return mUpdateCityOperatorLTEIP;
    }
    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorNRBase(){
        return mUpdateCityOperatorNRBase;
    }
    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorNRCore(){
        return mUpdateCityOperatorNRCore;
    }
    public MutableLiveData<BaseResult<EditOperatorBean>> zentUpdateCityOperatorNRIP(){
        return mUpdateCityOperatorNRIP;
    }

    /**
     * Sends manuName as the fourth of nine arguments, with the rest null. No loading indicator is
     * shown here. Only result.data is stored, so observers of mCreateNetDeviceManufacturer do not
     * receive the success flag or the message.
     */
    public void createNetDeviceManufacturer(String manuName){
        //创建设备
        createRequest(operatorSetApi.createNetDeviceManufacturer(null,null,null,manuName,null,null,null,null,null))
                .enqueue(new BaseCallBack<createNetEquipmentResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<createNetEquipmentResponseData> result) {
                        mCreateNetDeviceManufacturer.setValue(result.data);
                    }
                });
    }

    /**
     * Each update sends 21 arguments: city as the fourth, country as the fifth, the manufacturer
     * as the sixth, and the manufacturer name in a slot-specific position, with the others null.
     * Counting from one, the name goes at 7 for LTE base, 9 for LTE core, 10 for LTE IP, 13 for NR
     * base, 15 for NR core and 16 for NR IP. This method uses position 7 and publishes the full
     * result to mUpdateCityOperatorLTEBase.
     */
    public void zentUpdateCityOperatorLTEBase(String devicemanufacturer, String devicemanufacturername){
        showLoading(true);
        String successnumltebase = devicemanufacturer;
        String successnumltebasename = devicemanufacturername;
        //编辑
        createRequest(operatorSetApi.zentUpdateCityOperator(null,null,null,city,country,
                successnumltebase,successnumltebasename,null,null,null,null,null,null,
                null,null,null,null,null,null,null,null))
                .enqueue(new BaseCallBack<EditOperatorBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                        showLoading(false);
                        mUpdateCityOperatorLTEBase.setValue(result);
                    }
                });
    }

    /**
     * Same request shape as the LTE base update, but the name goes in the ninth argument, which
     * targets the LTE core slot.
     */
    public void zentUpdateCityOperatorLTECore(String devicemanufacturer, String devicemanufacturername){
        showLoading(true);
        String successnumltecore = devicemanufacturer;
        String successnumltecorename = devicemanufacturername;
        //编辑
        createRequest(operatorSetApi.zentUpdateCityOperator(null,null,null,city,country,
                successnumltecore,null,null,successnumltecorename,null,null,null,null
                , null,null,null,null,null,null,null,null))
                .enqueue(new BaseCallBack<EditOperatorBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                        showLoading(false);
                        mUpdateCityOperatorLTECore.setValue(result);
                    }
                });
    }

    /**
     * Same shape again, with the name in the tenth argument for the LTE IP slot; city and country
     * still come from the fields.
     */
    public void zentUpdateCityOperatorLTEIP(String devicemanufacturer, String devicemanufacturername){
        showLoading(true);
        String successnumltesip = devicemanufacturer;
        String successnumltesipname = devicemanufacturername;
        //编辑
        createRequest(operatorSetApi.zentUpdateCityOperator(null,null,null,city,country,
                successnumltesip,null,null,null,successnumltesipname,null,null,null,null
                ,null,null,null,null,null,null,null))
                .enqueue(new BaseCallBack<EditOperatorBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                        showLoading(false);
                        mUpdateCityOperatorLTEIP.setValue(result);
                    }
                });
    }

    /**
     * Unlike the LTE updates, country and city come from the parameters, which hide the fields of
     * the same name, so setCountryAndCity has no effect on this request. The name goes in the
     * thirteenth argument.
     */
    public void zentUpdateCityOperatorNRBase(String devicemanufacturer, String devicemanufacturername, String country, String city){
        showLoading(true);
        String successnumltesip = devicemanufacturer;
        String successnumltesipname = devicemanufacturername;
        //编辑
        createRequest(operatorSetApi.zentUpdateCityOperator(null,null,null,city,country,
                successnumltesip,null,null,null,null,null,null,successnumltesipname,null
                ,null,null,null,null,null,null,null))
                .enqueue(new BaseCallBack<EditOperatorBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                        showLoading(false);
                        mUpdateCityOperatorNRBase.setValue(result);
                    }
                });
    }

    /**
     * Also takes country and city from its parameters rather than the fields; the name goes in the
     * fifteenth argument for the NR core slot.
     */
    public void zentUpdateCityOperatorNRCore(String devicemanufacturer, String devicemanufacturername, String country, String city){
        showLoading(true);
        String successnumltesip = devicemanufacturer;
        String successnumltesipname = devicemanufacturername;
        //编辑
        createRequest(operatorSetApi.zentUpdateCityOperator(null,null,null,city,country,
                successnumltesip,null,null,null,null,null,null,null,null
                ,successnumltesipname,null,null,null,null,null,null))
                .enqueue(new BaseCallBack<EditOperatorBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                        showLoading(false);
                        mUpdateCityOperatorNRCore.setValue(result);
                    }
                });
    }

    /**
     * Reads city and country from the fields, as the LTE updates do, even though it targets an NR
     * slot; the name goes in the sixteenth argument.
     */
    public void zentUpdateCityOperatorNRIP(String devicemanufacturer, String devicemanufacturername){
        showLoading(true);
        String successnumltesip = devicemanufacturer;
        String successnumltesipname = devicemanufacturername;
        //编辑
        createRequest(operatorSetApi.zentUpdateCityOperator(null,null,null,city,country,
                successnumltesip,null,null,null,null,null,null
                ,null,null,null,successnumltesipname,null,null,null,null,null))
                .enqueue(new BaseCallBack<EditOperatorBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<EditOperatorBean> result) {
                        showLoading(false);
                        mUpdateCityOperatorNRIP.setValue(result);
                    }
                });
    }
}
