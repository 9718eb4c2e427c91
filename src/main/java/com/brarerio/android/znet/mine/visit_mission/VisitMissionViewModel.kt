package com.brarerio.android.znet.mine.visit_mission

import androidx.lifecycle.MutableLiveData
import com.common.android.applib.base.BaseListResult
import com.common.android.applib.base.BaseViewModel
import com.common.android.applib.components.util.RequestUtils
import com.brarerio.android.znet.base.BaseListCallBack

class VisitMissionViewModel : BaseViewModel() {

    var pageNo = 1
    var api: VisitMissionApi = RequestUtils.createService(VisitMissionApi::class.java)
    var keywords = ""
    val requestResult = MutableLiveData<BaseListResult<List<VisitMissionListResponse.VisitMission>>>()

    /**
     * Load-more moves to the next page. Any other request starts again from page 1.
     */
    fun request(loadMore : Boolean = false) {
        if (loadMore) {
            pageNo++
        } else {
            pageNo = 1
        }
        // The keywords are read when the call is created. Later edits need a new request.
        createRequest(api.getVisitMissionList(keywords)).enqueue(object : BaseListCallBack<VisitMissionListResponse, List<VisitMissionListResponse.VisitMission>>(this) {
            override fun onResult(result: BaseListResult<List<VisitMissionListResponse.VisitMission>>?) {
                // Loading is hidden on every result, whether it succeeded or failed.
                showLoading(false)
                if (result?.isSuccess == true) {
                    // postValue is safe from any thread. If several values are posted before
                    // dispatch, only the latest is delivered.
                    requestResult.postValue(result!!)
                } else {
                    // On failure the page increment is undone and the failed result is posted.
                    pageNo--
                    // It carries an empty list and the request's kind, as the page appends
                    // listData and finishes the refresh or the load-more by isLoadMore.
                    result?.let {
                        it.isLoadMore = loadMore
                        it.listData = ArrayList()
                        requestResult.postValue(it)
                    }
                }
            }
        })
    }
}
