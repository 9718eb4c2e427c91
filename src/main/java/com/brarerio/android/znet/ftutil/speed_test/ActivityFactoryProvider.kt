/*
 * Returns a lambda that reads the activity's default ViewModel factory each time it is invoked.
 */
package com.brarerio.android.znet.ftutil.speed_test

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun ActivityFactoryProvider(activity: ComponentActivity): () -> ViewModelProvider.Factory = {
    activity.defaultViewModelProviderFactory
}
