package pk.dradenor.speedtest.ui.test

// Collect ping flow using PingCollector
suspend fun GoTestActivity.collectPing() {
    // collect suspends until mPing completes, so run it in its own coroutine.
    mViewModel.mPing.collect(
        collector = PingCollector(this)
    )
}
