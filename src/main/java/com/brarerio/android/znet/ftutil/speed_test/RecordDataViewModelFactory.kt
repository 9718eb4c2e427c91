/*
 * Lazily supplies the factory held by SpeedTestDataViewModel, read each time the lambda runs.
 */
package com.brarerio.android.znet.ftutil.speed_test

import androidx.lifecycle.ViewModelProvider

val RecordDataViewModelFactory: () -> ViewModelProvider.Factory = {
    SpeedTestDataViewModel.factory
}
