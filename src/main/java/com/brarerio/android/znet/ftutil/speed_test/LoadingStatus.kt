/*
 * Two loading states: LOADING carries mutable text with a default, DISMISS carries none.
 */
package com.brarerio.android.znet.ftutil.speed_test

sealed class LoadingStatus{
    data class LOADING(var msg: String = "正在加载"): LoadingStatus()
    data object DISMISS: LoadingStatus()
}
