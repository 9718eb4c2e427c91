/*
 * Moves the gauge to each collected speed, but only while a test is running, waiting 200 ms first
 * to pace the gauge updates.
 */
package pk.dradenor.speedtest.ui.test

import kotlinx.coroutines.delay
import pk.dradenor.speedtest.models.TestingStatus

suspend fun GoTestActivity.collectSpeed(){
    mViewModel.mSpeed.collect{speed->
        val statusTest = mViewModel.mTestingStatus.value
        if(statusTest is TestingStatus.Testing && statusTest.testing){
            delay(200)
            binding.speedView.setProgress(speed.toFloat())
        }
    }
}
