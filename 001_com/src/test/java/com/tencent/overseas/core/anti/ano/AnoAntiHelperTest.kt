/*
 * Builds the app's dependency graph under Robolectric and drives the anti helper through init,
 * resume, login and pause while its work loop runs in virtual time. Each call is read back from
 * the "ano_wrapper" log, in order. The work loop logs a "work:" line with the current state and
 * openid at once and then every 30 seconds.
 */
package com.tencent.overseas.core.anti.ano

import com.tencent.overseas.di.DaggerAppComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnoAntiHelperTest {
    private val antiHelper = DaggerAppComponent.factory().create(RuntimeEnvironment.getApplication()).antiHelper()

    private fun works() = ShadowLog.getLogsForTag("ano_wrapper").map { it.msg }.filter { it.startsWith("work:") }

    @Test
    fun forwardsCallsAndWorksEvery30Seconds() = runTest {
        antiHelper.init()
        antiHelper.onResume()
        antiHelper.onUserLogin("openid-1")
        val loop = launch { antiHelper.startWork() }
        // The launched loop starts only when the scheduler runs, so 1 ms lets its first work
        // happen.
        advanceTimeBy(1)
        assertEquals(listOf("work: resumed, openid-1"), works())
        antiHelper.onPause()
        // The clock is now at 59,999 ms: the second work, at 30,000 ms, saw the pause, and the
        // third is not yet due.
        advanceTimeBy(59_998)
        assertEquals(listOf("init", "resume", "login openid-1", "work: resumed, openid-1", "pause", "work: paused, openid-1"),
            ShadowLog.getLogsForTag("ano_wrapper").map { it.msg })
        // This passes 60,000 ms, so the third work runs.
        advanceTimeBy(2)
        assertEquals(3, works().size)
        // The loop never ends by itself, and runTest waits for its children.
        loop.cancel()
    }
}
