/*
 * Uploads the local scene images of each APN entry, swaps their paths for the returned URLs, then
 * sends the whole list as JSON in one update request and publishes the outcome through LiveData.
 * The id-taking zentUpdateCityOperatorAPN drives the flow: it shows loading, runs
 * handleToUploadImages concurrently for every entry, waits for all of them, makes the request on
 * the IO dispatcher and sets the result on the main thread. Callers get the result by observing
 * the LiveData returned by the no-argument overload.
 */
package com.brarerio.android.znet.operator_edit.operator_apn_point

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.common.android.applib.base.BaseResult
import com.common.android.applib.base.BaseViewModel
import com.common.android.applib.base.ResponseData
import com.common.android.applib.components.util.Debug
import com.common.android.applib.components.util.RequestUtils
import com.google.gson.Gson
import com.brarerio.android.znet.api.OperatorSetApi
import com.brarerio.android.znet.bean.ApnBean
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class APNPointViewModel : BaseViewModel() {

    //------------------------逻辑处理 -------------------------

    val mOperatorSetApi: OperatorSetApi = RequestUtils.createService(OperatorSetApi::class.java)

    private suspend fun handleToUploadImages(apn: ApnBean): ApnBean {

        val nigImages = ArrayList<String>()
        val httpImages = apn.sceneImageArr.filter { it.startsWith("http") }
        val localImages = apn.sceneImageArr.filter { !it.startsWith("http") }
        nigImages.addAll(httpImages)
        try {
            // 本地的图片失败不需要
            val list = uploadImage(localImages)
            nigImages.addAll(list)
        } catch (e: Exception) {
            Debug.log("APNPointViewModel", e.message)
        }

        apn.sceneImageArr = nigImages

        return apn
    }

    /**
     * Turns the callback upload into a suspend call. The helper must call exactly one callback
     * exactly once, since a second resume of the same continuation throws. A null success list
     * resumes with an empty list, and an error shows a toast before it is rethrown to the caller.
     */
    private suspend fun uploadImage(path: List<String>): List<String> {

        return suspendCoroutine { continuation ->
            UploadImagesHelper.getInstance().uploadImages(
                path, object : UploadImagesHelper.OnUploadImagesCallback {
                    override fun onError(error: String?) {
                        showToast(error)
                        continuation.resumeWithException(Exception(error))
                    }

                    override fun onSuccess(uploadedUrls: List<String>?) {
                        continuation.resume(uploadedUrls ?: arrayListOf())
                    }
                }
            )
        }
    }

    //------------------------数据请求 -------------------------

    private val mUpdateCityOperatorAPN = MutableLiveData<BaseResult<ResponseData>>()

    /**
     * Returns the LiveData that the other overload fills, so the screen can observe it before
     * starting an update.
     */
    fun zentUpdateCityOperatorAPN(
    ): MutableLiveData<BaseResult<ResponseData>> {

        return mUpdateCityOperatorAPN
    }

    fun zentUpdateCityOperatorAPN(
        id: String?, apnPic: ArrayList<ApnBean>
    ) {
        showLoading(true)
        viewModelScope.launch {

            //上传图片
            val uploadImage = async {
                // Each entry gets its own child coroutine, so the uploads run concurrently, and
                // the enclosing async only completes after every child has finished.
                apnPic.forEach { apn ->
                    launch {
                        // Looks up the entry's position so its processed copy can be written back
                        // into the same shared list.
                        val indexOf = apnPic.indexOf(apn)
                        val bean = handleToUploadImages(apn)
                        apnPic[indexOf] = bean
                        Debug.log(
                            "APNPointViewModel",
                            "handleToUploadImages" + bean.sceneImageArr
                        )
                    }
                }

                apnPic
            }

            // 这里需要完成完成才能继续
            uploadImage.join()

            // Yields the same apnPic list, now holding the processed entries.
            val newApnPic = uploadImage.await()

            Debug.log("APNPointViewModel", "newApnPic" + newApnPic)

            // Written inside the IO block and read on the main thread after await, so the failure
            // result can carry the exception text.
            var requestError = ""
            val async = async(Dispatchers.IO) {
                Debug.log("APNPointViewModel", "createRequest")

                try {
                createRequest(
                    mOperatorSetApi.zentUpdateCityOperator(
                        Gson().toJson(newApnPic),
                        null,
                        null,
                        null,
                        null,
                        id,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                ).execute()
                } catch (e: Exception) {
                    Debug.log("APNPointViewModel", e.message)
                    requestError = e.message ?: ""
                    // Returning null sends control to the failure branch below instead of letting
                    // the exception cancel the launch.
                    null
                }
            }
            // response这是个耗时的接口
            val response = async.await()

            // LiveData.setValue must be called on the main thread.
            withContext(Dispatchers.Main) {
                if (response != null && response.isSuccessful) {
                    mUpdateCityOperatorAPN.setValue(BaseResult(true, response.body()))
                } else {
                    // On failure the result holds the HTTP status message, or the error message if the request threw, instead of a body.
                    mUpdateCityOperatorAPN.setValue(BaseResult(false, response?.message() ?: requestError))
                }
                // Loading is hidden after either outcome has been published.
                showLoading(false)
            }

        }
    }

}
