/*
 * Builds and sends the track application request, then reports success through a state flow.
 * commit() packs account, company and email into a string map, adds the current location and
 * device model, and runs the request on the IO dispatcher. A network exception, an unsuccessful
 * HTTP status or a body whose isSuccess is false each show a failure toast; otherwise
 * commitSuccess becomes true.
 */
package com.brarerio.android.znet.ftutil.apply_track

import androidx.lifecycle.viewModelScope
import com.common.android.applib.base.BaseViewModel
import com.common.android.applib.base.ResponseData
import com.common.android.applib.components.util.RequestUtils
import com.brarerio.android.znet.api.TrackApi
import com.brarerio.android.znet.location.ZNetLocationManager
import com.brarerio.android.znet.repository.UserRepository
import com.brarerio.android.znet.util.OsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.IOException

class ApplyTrackViewModel : BaseViewModel() {
    /**
     * Starts false and is only ever set to true, so collectors see at most one change.
     */
    private val _commitSuccess = MutableStateFlow(false)
    val commitSuccess: Flow<Boolean>
        get() = _commitSuccess

    val api: TrackApi by lazy { RequestUtils.createService(TrackApi::class.java) }

    // Prefilled with the user's phone, else email, else login account; empty on any failure
    var account = kotlin.runCatching {
        val repository = UserRepository.getInstance()
        repository.userBean.phone?.takeUnless { it.isNullOrEmpty() }
            ?: repository.userBean.email?.takeUnless { it.isNullOrEmpty() }
            ?: repository.loginAccount
    }.getOrDefault("")

    var company = ""
    var email = ""

    fun commit() {
        val map: Map<String, Any> = mapOf(
            "phone" to account,
            "company" to company,
            "email" to email,
            "address" to ZNetLocationManager.getInstance().saveAddress,
            "phonemodel" to OsUtils.getBand(),
            "lat" to ZNetLocationManager.getInstance().latitude.toString(),
            "lng" to ZNetLocationManager.getInstance().longitude.toString(),
        )
        viewModelScope.launch(Dispatchers.IO) {
            // execute() blocks until the response arrives, which is why the request runs on
            // Dispatchers.IO; an IOException shows a toast and ends the coroutine.
            val response = try {
                createRequest(api.applyWhiteRule(map)).execute()
            } catch (e: IOException) {
                showToast("申请失败")
                return@launch
            }
            if (response.isSuccessful) {
                val data = response.body() as ResponseData?
                if (data == null || data.isSuccess) {
                    _commitSuccess.emit(true)
                } else {
                    showToast("申请失败")
                }
            } else {
                showToast("申请失败")
            }
        }
    }
}
