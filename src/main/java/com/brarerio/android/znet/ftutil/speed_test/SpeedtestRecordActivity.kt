/*
 * Shows one speed-test record on a detail screen. Callers open it through the companion helpers,
 * which put an id into the intent extras. onCreate inflates the binding, then starts a
 * lifecycle-bound coroutine that asks the view model for the record. It observes the view model's
 * record live data and passes each value to loadView, while a loading-status flow shows or hides
 * the refresh indicator. The binding must be assigned before that coroutine runs, because the
 * listeners and loadView read it.
 */
package com.brarerio.android.znet.ftutil.speed_test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brarerio.android.znet.R
import com.brarerio.android.znet.base.BaseActivity
import com.brarerio.android.znet.database.entity.SpeedTestRecord
import com.brarerio.android.znet.databinding.ActivitySpeedtestRecordBinding
import com.brarerio.android.znet.widget.SimpleTitleBar
import kotlinx.coroutines.launch

class SpeedtestRecordActivity : BaseActivity(){

    lateinit var binding: ActivitySpeedtestRecordBinding

    /**
     * The view model is created with the factory from SpeedTestDataViewModel and is scoped to this
     * activity.
     */
    private val viewModel by viewModels<SpeedTestDataViewModel> {
        SpeedTestDataViewModel.factory
    }

    companion object{
        fun startFromLocalId(context: Context, recordId: String){
            val intent = Intent(context, SpeedtestRecordActivity::class.java).putExtra("id", recordId)
            context.startActivity(intent)
        }

        fun startFromRemoteId(context: Context, id: String){
            val intent = Intent(context, SpeedtestRecordActivity::class.java).putExtra("remoteId", id)
            context.startActivity(intent)
        }
    }


    /**
     * A null record leaves every view as it was.
     */
    fun loadView(record: SpeedTestRecord?) {
        record?.let {
            binding.tvTime.text = it.time
            binding.tvPhone.text = it.phone
            binding.tvAddress.text = it.address
            binding.tvDownload.text = it.downloadSpeed.toString()
            binding.tvDownloadMaxValue.text = it.downloadSpeedMax.toString()
            binding.tvUpload.text = it.uploadSpeed.toString()
            binding.tvUploadMaxValue.text = it.uploadSpeedMax.toString()
            binding.tvPing.text = it.ping.toString()
            binding.tvJitter.text = it.jitter.toString()
            /**
             * An empty note shows a fixed placeholder text instead of a blank field.
             */
            if (it.backup.isEmpty()) {
                binding.tvBackup.text = "暂无备注"
            } else {
                binding.tvBackup.text = it.backup
            }
            binding.tvServer.text = it.server
            /**
             * Only the exact string "WiFi" hides the cell block; any other network type shows the
             * operator prefix and the cell fields.
             */
            if (it.networkType() == "WiFi") {
                binding.llCellInfo.visibility = View.GONE
                binding.tvNetworkType.text = it.networkType()
            } else {
                binding.llCellInfo.visibility = View.VISIBLE
                binding.tvNetworkType.text = it.operator + " " + it.networkType()
                val slotIndex = it.slotIndex
                // A null slot index is displayed as "1".
                binding.tvSlotindex.text = slotIndex?.toString() ?: "1"
                binding.tvBand.text = it.band()
                binding.tvPCI.text = it.pci()
                binding.tvFREQ.text = it.freq()
                binding.tvRSRP.text = it.rsrp()
                binding.tvSinr.text = it.sinr()
            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.znet_color_003, false)
        binding = ActivitySpeedtestRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch {
            // repeatOnLifecycle is a suspending function that runs a new coroutine and
            // automatically suspends and resumes the execution of blocks of code based
            // on the Lifecycle.

            repeatOnLifecycle(Lifecycle.State.CREATED) {
                binding.titleBar.setClickListener(object :
                    SimpleTitleBar.OnBackClickListener() {
                    override fun onBackClick() {
                        onBackPressed()
                    }
                })
                //先根据id 查询到具体的记录，然后显示到界面上。
                val id = intent.extras?.get("remoteId") as? String

                id?.let {
                    viewModel.getRecordById(it)
                }

                // LiveData hands its current value to a newly active observer, so a result that
                // arrives before this registration is still shown.
                viewModel.speedRecordLiveData.observe(this@SpeedtestRecordActivity) {
                    loadView(it)
                }

                // collect suspends for as long as the flow is active, so it has to be the last
                // statement in the block; code placed after it would not run.
                viewModel.loadingStatus.collect {
                    val llRefresh = binding.refreshLayout.llRefresh
                    // Every status except DISMISS keeps the indicator visible.
                    llRefresh.visibility = if (it != LoadingStatus.DISMISS) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
