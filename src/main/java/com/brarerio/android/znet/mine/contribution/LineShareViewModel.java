/*
 * Runs the contribution-screen queries against LineApi and publishes each response on its own
 * MutableLiveData for fragments to observe. Each query method builds a call through createRequest
 * and enqueues it with a callback that receives a parsed result. The callback posts that result
 * with postValue, which can be called off the main thread. The paged queries keep a page counter:
 * queryLineShare and queryDotShareRecord both advance and reset mLineSharePage, while
 * queryVisitPunch uses mVisitPunchPage. The two queries whose results carry extra data store its
 * tintegral in integral, which getTintegral reads back.
 */
package com.brarerio.android.znet.mine.contribution;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseListResultWithOtherData;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.LineApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.base.BaseListCallBackWithOtherData;
import com.brarerio.android.znet.bean.MineDotNewBean;
import com.brarerio.android.znet.bean.MineLineShareBean;
import com.brarerio.android.znet.bean.PointsDetailsNewBean;
import com.brarerio.android.znet.bean.VisitPunchDetailsNewBean;
import com.brarerio.android.znet.bean.VisitPunchListResponse;

import java.util.List;

/**
 * 线路分享viewModel
 */
public class LineShareViewModel extends BaseViewModel {

    /**
     * Holds the last tintegral from a successful queryDotShareRecord or queryVisitPunch response.
     * It starts at 0.0 and is left unchanged when a response fails.
     */
    public double integral ;

    private final String TAG = LineShareViewModel.class.getSimpleName();

    /**
     * Service instance from RequestUtils.createService, created once in the constructor and used
     * by every query.
     */
    private final LineApi lineApi;
    //结果
    private final MutableLiveData<BaseListResult<List<MineLineShareBean.DataBean>>>
            mLineShareResult = new MutableLiveData<>();
    //分页page
    private int mLineSharePage = 1;
    //结果

    private final MutableLiveData<BaseListResult<List<MineDotNewBean.DataBean>>>
            dotShareRecord = new MutableLiveData<>();
    //分页page
    private final int mDotSharePage = 1;
    //积分明细结果
    private final MutableLiveData<BaseResult<PointsDetailsNewBean>>
            integralDetails = new MutableLiveData<>();

    //打卡
    private final MutableLiveData<BaseListResult<List<VisitPunchListResponse.DataBean>>>
            visitPunch = new MutableLiveData<>();
    //分页page 打卡
    private int mVisitPunchPage = 1;

    //积分明细结果 打卡记录和积分明细 relation
    private final MutableLiveData<BaseResult<VisitPunchDetailsNewBean>>
            visitIntegralDetails = new MutableLiveData<>();

    public LineShareViewModel() {
        lineApi = RequestUtils.createService(LineApi.class);
    }

    /**
     * Observed by LineShareFragment. It receives every queryLineShare response, whether it
     * succeeded or not.
     */
    public MutableLiveData<BaseListResult<List<MineLineShareBean.DataBean>>> getLineShareResultResult() {
        return mLineShareResult;
    }

    public double getTintegral(){
        return integral;
    }

    /**
     * This overload only returns the LiveData fed by queryDotShareRecord(String, int, boolean,
     * String); it does not start a query.
     */
    public MutableLiveData<BaseListResult<List<MineDotNewBean.DataBean>>> queryDotShareRecord() {
        return dotShareRecord;
    }

    public MutableLiveData<BaseResult<PointsDetailsNewBean>> queryIntegralDetails() {
        return integralDetails;
    }

    /**
     * 查询线路分享记录
     */
    public void queryLineShare(int pageSize, boolean isLoadMore, String end, String start){

        // A fresh query restarts at page 1 and each load-more adds 1, so calls with false, true,
        // true request pages 1, 2 and 3. A failed response resets the counter to 1 in the
        // callback.
        if(isLoadMore){
            mLineSharePage ++;
        } else {
            mLineSharePage = 1;
        }
        // The API takes (start, page, pageSize, end), which is a different order from this
        // method's own parameters.
        createRequest(lineApi.queryLineShareRecord(
                start,
                mLineSharePage,
                pageSize,
                end))
                .enqueue(new BaseListCallBack<MineLineShareBean, List<MineLineShareBean.DataBean>>(this) {
                    @Override
                    public void onResult(BaseListResult<List<MineLineShareBean.DataBean>> listData) {
                        // Both branches post the result, so observers always see a response and
                        // can stop their indicators. The else branch also covers a successful
                        // result whose listData is null.
                        if (listData.isSuccess && listData.listData != null) {
                            mLineShareResult.postValue(listData);
                        } else {
                            mLineShareResult.postValue(listData);
                            // Worked case: at page 3, a load-more asks for page 4; if that fails,
                            // the counter drops to 1, and the next load-more requests page 2.
                            mLineSharePage = 1;
                            showToast(listData.message);
                        }
                    }
                });
    }


    public MutableLiveData<BaseResult<VisitPunchDetailsNewBean>> queryVisitIntegralDetails() {
        return visitIntegralDetails;
    }

    public MutableLiveData<BaseListResult<List<VisitPunchListResponse.DataBean>>> queryVisitPunch() {
        return visitPunch;
    }

    /**
     * Uses the same mLineSharePage counter as queryLineShare rather than a separate one, and shows
     * the loading indicator until the callback runs.
     */
    public void queryDotShareRecord(String eTime, int pageSize, boolean isLoadMore, String sTime){

        if(isLoadMore){
            mLineSharePage ++;
        } else {
            mLineSharePage = 1;
        }
        showLoading(true);

        createRequest(lineApi.queryDotShareRecord(eTime,
                mLineSharePage,
                pageSize,
                sTime))
                .enqueue(new BaseListCallBackWithOtherData<MineDotNewBean, List<MineDotNewBean.DataBean>>(this) {

                    @Override
                    public void onResult(BaseListResultWithOtherData<MineDotNewBean, List<MineDotNewBean.DataBean>> listData) {
                        showLoading(false);
                        if (listData.isSuccess && listData.listData != null) {
                            dotShareRecord.postValue(listData);
                            // commonData carries the response's extra data; its tintegral is
                            // stored only on success.
                            LineShareViewModel.this.integral =listData.commonData.tintegral;
                        } else {
                            dotShareRecord.postValue(listData);
                            mLineSharePage = 1;
                            showToast(listData.message);
                        }
                    }

                });
    }

    /**
     * Unlike the list queries, a failure here only shows the message and posts nothing, so
     * integralDetails observers see successful results only.
     */
    public void queryIntegralDetails(String id){
        showLoading(true);
        createRequest(lineApi.queryIntegralDetails(id))
                .enqueue(new BaseCallBack<PointsDetailsNewBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<PointsDetailsNewBean> result) {
                        showLoading(false);
                        if (result.isSuccess) {
                            integralDetails.postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * Posts to the same visitIntegralDetails as queryVisitIntegralDetails, so an observer cannot
     * tell from the stream which of the two requests produced a value.
     */
    public void queryNotCompleteVisitIntegralDetails(String id){
        showLoading(true);
        createRequest(lineApi.queryNotCompleteVisitPunchDetails(id))
                .enqueue(new BaseCallBack<VisitPunchDetailsNewBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<VisitPunchDetailsNewBean> result) {
                        showLoading(false);
                        if (result.isSuccess) {
                            visitIntegralDetails.postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }


    public void queryVisitIntegralDetails(String id){
        showLoading(true);
        createRequest(lineApi.queryVisitPunchDetails(id))
                .enqueue(new BaseCallBack<VisitPunchDetailsNewBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<VisitPunchDetailsNewBean> result) {
                        showLoading(false);
                        if (result.isSuccess) {
                            visitIntegralDetails.postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }
    /**
     * Follows the same page scheme as queryLineShare but on its own counter, mVisitPunchPage, and
     * without a loading indicator.
     */
    public void queryVisitPunch(String eTime, int pageSize, boolean isLoadMore, String sTime){

        if(isLoadMore){
            mVisitPunchPage ++;
        } else {
            mVisitPunchPage = 1;
        }

        createRequest(lineApi.queryVisitPunch(eTime,
                mVisitPunchPage,
                pageSize,
                sTime))
                .enqueue(new BaseListCallBackWithOtherData<VisitPunchListResponse, List<VisitPunchListResponse.DataBean>>(this) {
                    @Override
                    public void onResult(BaseListResultWithOtherData<VisitPunchListResponse, List<VisitPunchListResponse.DataBean>> listData) {
                        if (listData.isSuccess && listData.listData != null) {
                            visitPunch.postValue(listData);
                            // Overwrites integral, so whichever of queryDotShareRecord and
                            // queryVisitPunch succeeds last decides what getTintegral returns.
                            LineShareViewModel.this.integral =listData.commonData.tintegral;
                        } else {
                            visitPunch.postValue(listData);
                            mVisitPunchPage = 1;
                            showToast(listData.message);
                        }
                    }
                });
    }

}
