/*
 * Wraps the execution of methods annotated with FastClickView, reads the annotation's interval,
 * and treats the method's first argument as the clicked View. The method body runs only when
 * FastClickCheckUtil reports the click as not fast.
 */
package com.brarerio.android.znet.annotationlib

import android.util.Log
import android.view.View
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import org.aspectj.lang.reflect.MethodSignature

/**
 * name: FastClickViewAspect<br>
 *
 * 拦截带有 FastClickView 注解的方法，间隔内的重复点击不再执行
 */
@Aspect
class FastClickViewAspect {

    /**
     * Matches execution of any method, with any return type and arguments, that carries
     * FastClickView.
     */
    @Pointcut("execution(@com.brarerio.android.znet.annotationlib.FastClickView * *(..))")
    fun executeFastClickViewLimit() {
    }

    @Around("executeFastClickViewLimit()")
    fun aroundExecuteFastClickLimit(joinPoint: ProceedingJoinPoint) {
        val signature = joinPoint.signature as MethodSignature
        Log.e("aspect", "aroundExecuteFastClickLimit")

        val method = signature.method
        if (method.isAnnotationPresent(FastClickView::class.java)) {
            val anno = method.getAnnotation(FastClickView::class.java)
            if (null != anno) {
                val interval = anno.interval
                // Annotated methods must take the View as their first parameter for this cast to
                // succeed.
                val view = joinPoint.args[0] as View
                if (FastClickCheckUtil.isFastClick(view, interval)) {
                    // 快速点击
                } else {
                    // The proceed result is only logged; this advice itself returns Unit.
                    Log.e("aspect", "aroundExecuteFastClickLimit: " + joinPoint.proceed())
                }
            }
        }
    }
}
