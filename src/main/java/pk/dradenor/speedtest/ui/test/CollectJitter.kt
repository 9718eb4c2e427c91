package pk.dradenor.speedtest.ui.test

// Collect jitter flow using JitterCollector
suspend fun GoTestActivity.collectJitter() {
    // collect suspends until mJitter completes, so run it in its own coroutine.
    mViewModel.mJitter.collect(
        collector = JitterCollector(this)
    )
}
