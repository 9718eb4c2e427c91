/*
 * Returns a lambda that yields the producer's extras, or the activity's default extras when the
 * producer is null or returns null.
 */
package com.brarerio.android.znet.ftutil.speed_test

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

fun ActivityExtrasProvider(
    extrasProducer: (() -> CreationExtras?)?,
    activity: ComponentActivity
): () -> CreationExtras = {
    extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
