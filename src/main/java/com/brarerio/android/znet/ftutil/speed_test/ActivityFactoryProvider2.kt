/*
 * Returns a lambda that fetches the activity's default ViewModelProvider.Factory on every call.
 */
package com.brarerio.android.znet.ftutil.speed_test

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun ActivityFactoryProvider2(activity: ComponentActivity): () -> ViewModelProvider.Factory = {
    activity.defaultViewModelProviderFactory
}
