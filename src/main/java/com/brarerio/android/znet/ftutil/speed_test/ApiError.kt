/*
 * Error type whose message always prepends a fixed prefix to the constructor text.
 */
package com.brarerio.android.znet.ftutil.speed_test

class ApiError(msg: String) : Throwable(msg) {
    override val message: String?
        get() =  "请求失败：${super.message}"
}
