package com.brarerio.android.znet.annotationlib

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * name: FastClickView<br>
 *
 * 标记某个View是不是可以同时快速点击，用户插入代码
 *
 */

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class FastClickView(val interval: Long = 2000)
