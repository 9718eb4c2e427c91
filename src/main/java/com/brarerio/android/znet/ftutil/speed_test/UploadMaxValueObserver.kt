package com.brarerio.android.znet.ftutil.speed_test

import android.view.View
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

internal class UploadMaxValueObserver(
    private val scope: CoroutineScope,
    private val activity: SpeedTestMainActivity
) : Observer<Float?> {
    /**
     * A null value hides the whole max-value row, and any number shows it in Mbps, as the download peak.
     */
    override fun onChanged(t: Float?) {
        if (t != null) {
            activity.viewBinding.uploadMaxValue.visibility = View.VISIBLE
            activity.viewBinding.tvUploadMaxValue.text = String.format("%.2f", t) + "Mbps"
        } else {
            activity.viewBinding.uploadMaxValue.visibility = View.GONE
        }
    }
}
