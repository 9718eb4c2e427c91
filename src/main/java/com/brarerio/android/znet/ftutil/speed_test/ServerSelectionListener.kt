/*
 * Reacts to a tap in the server list by making that server the selected one in the activity's view
 * model, saving its ping URL to preferences, and hiding the server bottom sheet.
 */
package com.brarerio.android.znet.ftutil.speed_test

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarerio.android.znet.util.PreferenceUtil
import pk.dradenor.speedtest.models.STServer
import pk.dradenor.speedtest.ui.adapters.ServerAdapter

class ServerSelectionListener(private val activity: SpeedTestMainActivity) :
    ServerAdapter.ServerClickListener {

    override fun onStServerClicked(server: STServer) {
        activity.viewModel.setSelectedServer(server)
        // Stores only the server's ping URL, not the whole server, under this preference key.
        PreferenceUtil.put("speedTestServerUrl", server.pingUrl)
        activity.mBehaviorServerBottomSheet.state =
            BottomSheetBehavior.STATE_HIDDEN
    }

}
