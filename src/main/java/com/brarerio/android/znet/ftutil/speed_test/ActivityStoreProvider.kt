/*
 * Returns a lambda that reads the activity's ViewModelStore on each invocation.
 */
package com.brarerio.android.znet.ftutil.speed_test

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun ActivityStoreProvider(activity: ComponentActivity): () -> ViewModelStore = {
    activity.viewModelStore
}
