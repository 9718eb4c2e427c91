/*
 * Returns a lambda giving the activity's ViewModelStore whenever it is called.
 */
package com.brarerio.android.znet.ftutil.speed_test

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun ActivityStoreProvider2(activity: ComponentActivity): () -> ViewModelStore = {
    activity.viewModelStore
}
