/*
 * Runs requests against the speed-test record API for deleting, exporting, paging through remote
 * records, loading one record by id and uploading a new record. Deletion and lookup by id share
 * one loading StateFlow: each sets it to a loading state before its request and back to DISMISS
 * afterwards. Results reach callers in different ways: as a flow for deletion, as returned Result
 * values for export and paging, as LiveData for lookup by id, and as callbacks for upload. The
 * factory builds the view model from the application and database singletons.
 */
package com.brarerio.android.znet.ftutil.speed_test

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.common.android.applib.components.util.Debug
import com.common.android.applib.components.util.RequestUtils
import com.brarerio.android.znet.MyApplication
import com.brarerio.android.znet.api.SpeedTestRecordApi
import com.brarerio.android.znet.database.AppDataBase
import com.brarerio.android.znet.database.entity.SpeedTestRecord
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SpeedTestDataViewModel(val application: MyApplication, private val dataBase: AppDataBase) :
    AndroidViewModel(application) {
    companion object {

        /**
         * Both singletons are forced non-null, so creation throws if either getInstance call
         * returns null.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val app = MyApplication.getInstance()
                val appDataBase = AppDataBase.getInstance(app)
                SpeedTestDataViewModel(app!!, appDataBase!!)
            }
        }
    }

    private val api by lazy {
        RequestUtils.createService(SpeedTestRecordApi::class.java)
    }

    private var _loadingStatus = MutableStateFlow<LoadingStatus>(LoadingStatus.DISMISS)
    val loadingStatus: StateFlow<LoadingStatus> = _loadingStatus

    /**
     * Stays null until the first deletion, and each later deletion replaces it with the newest
     * outcome.
     */
    private var _deleteResult = MutableStateFlow<Result<SpeedTestRecord>?>(null)
    val deleteResult: Flow<Result<SpeedTestRecord>?> = _deleteResult

    /**
     * One-based page index kept between fetchRemoteRecords calls; it moves before each request and
     * is stepped back when the request fails.
     */
    private var pageNo = 1;

    private val listData: LiveData<List<SpeedTestRecord>> = MutableLiveData()

    var compareMode = MutableStateFlow(false)

    fun deleteRecord(item: SpeedTestRecord?) {
        viewModelScope.launch(Dispatchers.IO) {
            _loadingStatus.emit(LoadingStatus.LOADING("正在删除"))

            // Catching every Throwable here turns network and await errors into a failure Result,
            // so the DISMISS emit below still runs; a null item fails without sending a request.
            _deleteResult.value = try {
                item?.let {
                    val sendRequest = api.deleteRecord(it.id).await()
                    if (sendRequest.isSuccess) {
                        Result.success(it)
                    } else {
                        Result.failure(ApiError(sendRequest.errmsg))
                    }
                } ?: Result.failure(ApiError("id不存在"))
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }

            _loadingStatus.emit(LoadingStatus.DISMISS)
        }
    }


    suspend fun exportRecord(email: String, records: String): Result<Unit> {
        // Runs in the caller's coroutine, with viewModelScope only as the receiver, so nothing is
        // launched here; thrown errors become a failure Result.
        return viewModelScope.runCatching {
            val res = api.exportRecords(email, records).await()
            if (res.isSuccess) {
                Result.success(Unit)
            } else {
                Result.failure(ApiError(res.errmsg))
            }
        }.getOrElse { e -> Result.failure(e) }
    }

    suspend fun fetchRemoteRecords(
        loadMore: Boolean = false
    ): Result<Pair<List<SpeedTestRecord>?, Boolean>> {
        // Example: after pages 1 and 2 are loaded, a loadMore call requests page 3, and if that
        // fails pageNo returns to 2, so the next loadMore asks for page 3 again.
        if (loadMore) {
            pageNo += 1;
        } else {
            pageNo = 1;
        }
        try {
            val res = api.getRecordList(pageNo).await()
            if (res.isSuccess) {
                val records = res.data
                // The last page is reached when the current page is at least the total, as in page
                // 3 of 3, which tells the caller to stop loading more.
                val isEnd = res.pager.currentPage >= res.pager.totalPages
                return Result.success(Pair(records, isEnd))
            } else {
                pageNo -= 1;
                return Result.failure(ApiError(res.errmsg))
            }
        } catch (e: Exception) {
            pageNo -= 1;
            return Result.failure(e)
        }
    }


    private val _speedRecordLiveData = MutableLiveData<SpeedTestRecord>()
    val speedRecordLiveData: LiveData<SpeedTestRecord> = _speedRecordLiveData

    private val service by lazy {
        RequestUtils.createService(SpeedTestRecordApi::class.java)
    }

    fun getRecordById(id: String) {
        // The handler logs any thrown error and clears the loading state, because the DISMISS step
        // inside the block is skipped when the request throws.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
            Debug.log("SpeedTest", exception.localizedMessage ?: "")
            _loadingStatus.value = LoadingStatus.DISMISS
        }) {
            _loadingStatus.value = LoadingStatus.LOADING()
            val response = service.getRecordById(id).await()
            _loadingStatus.value = LoadingStatus.DISMISS
            if (response.isSuccess) {
                // postValue is used because this runs on the IO dispatcher; on failure no value is
                // posted and observers keep the previous record.
                _speedRecordLiveData.postValue(response.data)
            }
            Debug.log("SpeedTest", response.errmsg)
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun uploadRecord(
        speedTestRecord: SpeedTestRecord, onSuccess: ((String) -> Unit), onFailed: ((String) -> Unit)
    ) {

        // Errors thrown by the request, or by the String cast of the returned id, reach this
        // handler and are reported through onFailed.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
            Debug.log("SpeedTest", exception.localizedMessage ?: "")
            onFailed(exception.localizedMessage ?: "")
        }) {
            val res = service.createRecord(speedTestRecord).await()
            // Both callbacks for a finished response run on the main dispatcher, so callers can
            // update the UI directly.
            withContext(Dispatchers.Main) {
                if (res.isSuccess) {
                    onSuccess(res.data["id"] as String)
                } else {
                    onFailed(res.errmsg)
                }
            }
        }
    }


}
