/*
 * Drives the test screen from the view model's testing status: each collected status restyles the
 * gauge and labels, and a finished download chains straight into the upload test. A finished
 * upload saves both speeds with server, provider and time as a Test, then returns the status to
 * Idle. Errors stop testing and reset the screen; cancelling hides the gauge group.
 */
package pk.dradenor.speedtest.ui.test

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.dradenor.supergaugeview.SuperGaugeView
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import pk.dradenor.speedtest.R
import pk.dradenor.speedtest.data.Test.Test
import pk.dradenor.speedtest.models.TestingStatus

suspend fun GoTestActivity.collectTestingStatus(){
    mViewModel.mTestingStatus.collect{status->
        Log.e("GoTestActivity","TestingStatus: $status")
        when(status){
            is TestingStatus.Idle ->{
                //do nothing here
            }

            is TestingStatus.Testing->{
                // Only a Testing status with testing set changes the screen, and any testtype
                // other than download or upload is treated as the ping phase.
                if(status.testing){
                    binding.groupSpeedtest.visibility = View.VISIBLE
                    // Download and upload share one gauge with a different icon, colour, label and
                    // keyhole background, and each blanks its own result label to "--" until
                    // Finished fills it.
                    if(status.testtype == "download"){
                        animateText(binding.txtDownload)
                        binding.groupSpeedtest.visibility = View.VISIBLE
                        binding.speedView.setGaugeBottomIcon(
                            ContextCompat.getDrawable(this,R.drawable.ic_baseline_arrow_circle_down_24))
                        binding.speedView.setGaugeBottomIconColor(R.color.download)
                        binding.speedView.setGaugeText(getString(R.string.download))
                        binding.txtNumberDownload.text = "--"
                        binding.speedView.setProgressBackground(SuperGaugeView.GAUGE_KEYHOLE_15)
                    }else if(status.testtype == "upload"){
                        animateText(binding.txtUpload)
                        binding.groupSpeedtest.visibility = View.VISIBLE
                        binding.speedView.setGaugeBottomIcon(
                            ContextCompat.getDrawable(this,R.drawable.ic_baseline_arrow_circle_up_24))
                        binding.speedView.setGaugeBottomIconColor(R.color.upload)
                        binding.speedView.setGaugeText(getString(R.string.upload))
                        binding.txtNumberUpload.text = "--"
                        binding.speedView.setProgressBackground(SuperGaugeView.GAUGE_KEYHOLE_14)
                    }else{
                        animateText(binding.txtPing)
                        animateText(binding.txtJitter)
                    }
                }
            }

            is TestingStatus.Finished ->{
                if(status.testtype == "download"){
                    // The speed is captured here because mSpeed is zeroed below, before the upload
                    // test starts.
                    mDownloadSpeed = mViewModel.mSpeed.value
                    binding.txtDownload.clearAnimation()
                    binding.txtNumberDownload.text = mViewModel.mSpeed.value.toString()
                    // Keeps the final download reading on screen for a second before the gauge
                    // drops to zero and the upload phase begins.
                    delay(1000)
                    mViewModel.mSpeed.value = 0.0

                    binding.speedView.setProgress(0f)
                    mViewModel.startUploadTest(mUrl,mSessionId)
                }else if(status.testtype == "upload"){
                    mUploadSpeed = mViewModel.mSpeed.value

                    //Time
                    val calendar = Calendar.getInstance()
                    val mCurrentDate: Date = calendar.getTime()

                    //Handle Simcard
                    disObserveSimData()
                    //Handel Simcard

                    //save and reset
                    val t = Test(
                        0,
                        mDownloadSpeed,mUploadSpeed,
                        mServer.sponsor.toString(),mServer.lat,mServer.lon,
                        mProvider.providername,mProvider.lat,mProvider.lon,
                        mProvider.ip,mCurrentDate,""
                    )
                    // Both speeds come from the fields filled on the two Finished branches, and
                    // the record is built with id 0 and an empty last field.
                    saveTest(t)

                    // Returning to Idle ends the run, and since the Idle branch does nothing, the
                    // result labels stay as set.
                    mViewModel.mTestingStatus.value = TestingStatus.Idle
                    binding.txtUpload.clearAnimation()
                    // mSpeed still holds the upload speed here, because this branch never zeroes
                    // it.
                    binding.txtNumberUpload.text = mViewModel.mSpeed.value.toString()
                    delay(1000)
                    binding.speedView.setProgress(0f)
                    showAdd()
                }
            }

            is TestingStatus.Error->{
                // An error stops the view model's test, halts both label animations and resets the
                // screen, whatever phase was running.
                showErrorDialog(status.error)
                mViewModel.stopTesting()
                binding.txtDownload.clearAnimation()
                binding.txtUpload.clearAnimation()
                reset()
            }

            is TestingStatus.Canceled ->{
                binding.groupSpeedtest.visibility = View.GONE
            }
        }
    }
}
