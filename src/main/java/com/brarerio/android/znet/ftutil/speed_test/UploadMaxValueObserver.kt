package com.brarerio.android.znet.ftutil.speed_test

import android.view.View
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

internal class UploadMaxValueObserver(
    private val scope: CoroutineScope,
    private val activity: SpeedTestMainActivity
) : Observer<Float?> {
    /**
     * A null value hides the whole max-value row, and any number shows it with its plain value.
     */
    override fun onChanged(t: Float?) {
        if (t != null) {
            activity.viewBinding.uploadMaxValue.visibility = View.VISIBLE
            activity.viewBinding.tvUploadMaxValue.text = t.toString()
        } else {
            activity.viewBinding.uploadMaxValue.visibility = View.GONE
        }
    }
}
