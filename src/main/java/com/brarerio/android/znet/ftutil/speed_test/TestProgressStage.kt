package com.brarerio.android.znet.ftutil.speed_test

/**
 * Progress of the talk with the test server; Hello means the server answered the hello request.
 */
sealed class TestProgressStage {
    object Hello : TestProgressStage()
}
