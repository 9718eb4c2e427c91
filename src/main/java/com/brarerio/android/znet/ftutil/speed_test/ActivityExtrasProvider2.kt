/*
 * Returns a lambda giving the producer's CreationExtras, falling back to the activity's defaults
 * when there is no producer or it yields null.
 */
package com.brarerio.android.znet.ftutil.speed_test

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

fun ActivityExtrasProvider2(
    extrasProducer: (() -> CreationExtras?)?,
    activity: ComponentActivity
): () -> CreationExtras = {
    extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
