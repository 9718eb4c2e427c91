/*
 * Drives the server picker from the server API status flow. Loading shows a spinner, Error shows
 * an error view and may raise a dialog, and Success stores the list in the view model, picks a
 * server and fills the adapter. Whether the server bottom sheet is expanded decides if the old
 * list stays during loading and if the error dialog appears.
 */
package com.brarerio.android.znet.ftutil.speed_test

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarerio.android.znet.R
import com.brarerio.android.znet.util.PreferenceUtil
import kotlinx.coroutines.flow.FlowCollector
import pk.dradenor.speedtest.models.STServer
import pk.dradenor.speedtest.network.ApiStatus

internal class ServerStatusCollector(
    private val activity: SpeedTestMainActivity
) : FlowCollector<ApiStatus> {
    override suspend fun emit(value: ApiStatus) {
        // This runs for every status, before the branch-specific view changes below.
        activity.serverStatusText(value)
        when (value) {
            is ApiStatus.Loading -> {
                activity.viewBinding.ivServer.setImageDrawable(
                    AppCompatResources.getDrawable(activity, R.drawable.loading_blue)
                )
                // While the sheet is expanded, the old list stays on screen during a reload;
                // otherwise it is cleared.
                if (activity.mBehaviorServerBottomSheet.state != BottomSheetBehavior.STATE_EXPANDED) {
                    activity.mServerAdapter.submitList(null)
                }
                activity.viewBinding.loadingServer.visibility = View.VISIBLE
                activity.viewBinding.loadingServerError.visibility = View.GONE
            }
            is ApiStatus.Error -> {
                activity.mServerAdapter.submitList(null)
                activity.viewBinding.loadingServer.visibility = View.GONE
                activity.viewBinding.loadingServerError.visibility = View.VISIBLE
                // The dialog appears only when the server sheet is not expanded.
                if (activity.mBehaviorServerBottomSheet.state != BottomSheetBehavior.STATE_EXPANDED) {
                    activity.showServerConnectionErrorDialog()
                }
            }
            is ApiStatus.Success -> {
                activity.viewBinding.loadingServer.visibility = View.GONE
                activity.viewBinding.loadingServerError.visibility = View.GONE
                // Sponsor text changes only when mSTProvider holds a value; otherwise the previous
                // text stays.
                activity.viewModel.mSTProvider.value?.let {
                    activity.viewBinding.tvSponsor.text = it.providername
                }

                val serverList = value.list as MutableList<STServer>
                activity.viewModel.mServers = serverList
                // An empty list selects nothing, so the previous selection stays, and the adapter
                // still receives the empty list.
                if (serverList.isNotEmpty()) {
                    // Prefer the previously saved server, otherwise fall back to the first one
                    serverList.find { server ->
                        server.pingUrl == PreferenceUtil.get(
                            "speedTestServerUrl",
                            ""
                        )
                    }?.let {
                        activity.viewModel.setSelectedServer(it)
                    } ?: run {
                        activity.viewModel.setSelectedServer(serverList.first())
                    }
                }
                activity.mServerAdapter.submitList(serverList)
            }
            else -> activity.mServerAdapter.submitList(null)
        }
    }
}
