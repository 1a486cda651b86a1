/*
 * Tests allocateDeviceCallbackFlow against a GmCgPlayAllocator built with the numbers given in
 * each case. The flow is collected on an unconfined scope, and the main looper is idled for some
 * seconds so that the allocator's posted callbacks fire. The tests check the emitted events and
 * the analytics lines logged under "McAnalytics". They also check, through the flow's own log, how
 * many allocator callbacks arrived.
 */
package com.tencent.overseas.core.cloudgame.callbackflow.playallocator

import android.os.Looper
import com.tencent.gamematrix.gmcg.api.GmCgPlayAllocator
import com.tencent.overseas.core.model.cloudgame.QueueInfo
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PlayAllocatorTest {
    private val events = mutableListOf<AllocateDeviceEvent>()

    /**
     * Unconfined runs the collector at once on the calling thread, so events fills while idleFor
     * drains the looper; the returned Job lets each test stop collecting.
     */
    private fun allocate(allocator: GmCgPlayAllocator, seconds: Long) =
        allocateDeviceCallbackFlow(allocator).onEach { events += it }
            .launchIn(CoroutineScope(Dispatchers.Unconfined))
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)) }

    private fun reports() = ShadowLog.getLogsForTag("McAnalytics").map { it.msg }

    /**
     * Counts the callbacks the flow logged, including those that emit no event.
     */
    private fun updates() = ShadowLog.getLogsForTag("allocateDeviceCallbackFlow").count { it.msg.startsWith("allocateDeviceState") }

    @Test
    fun queueUpdatesThenTheDevice() {
        val start = System.currentTimeMillis() // app code reads the real clock, not the looper's
        // Three looper seconds give four callbacks: one without info, two queue updates and the
        // device.
        val job = allocate(GmCgPlayAllocator(2, 10, mutableListOf("dev-1")), 3)
        val elapsed = System.currentTimeMillis() - start
        assertEquals(4, updates()) // the first one, without info, emits nothing
        assertEquals(listOf(QueueInfo(2, 2, 20), QueueInfo(2, 1, 10)),
            events.dropLast(1).map { (it as AllocateDeviceEvent.UpdateQueue).queueInfo })
        assertEquals("dev-1", (events.last() as AllocateDeviceEvent.Complete).deviceInfo.deviceID)
        val success = reports().single { it.startsWith("reportEvent called: [null] mc_device_alloc_success") }
        // The reported duration is taken from the real clock, so it can only be bounded by the
        // wall time measured around the allocation.
        val duration = Regex("durationTime=(\\d+)").find(success)!!.groupValues[1].toLong()
        assertTrue(success, duration <= elapsed && "deviceId=dev-1" in success)
        job.cancel()
    }

    @Test
    fun noFreeDeviceFails() {
        val job = allocate(GmCgPlayAllocator(0, 10, mutableListOf()), 1)
        // With zero and no devices there is one Fail, whose message joins code, sub-code and text
        // as "20001/0 no free device".
        assertEquals(listOf(AllocateDeviceEvent.Fail(20001, "20001/0 no free device")), events)
        val error = reports().single { it.startsWith("reportEvent called: [null] mc_error_device_alloc") }
        assertTrue(error, listOf("errCode=20001", "subErrorCode=0", "errorMsg=no free device", "subErrorMsg=,").all { it in error })
        job.cancel()
    }

    @Test
    fun cancelDetachesTheListener() {
        // Cancelled after one second, when two callbacks have come: five more seconds must add no
        // callback and no event, so the listener is gone.
        allocate(GmCgPlayAllocator(2, 10, mutableListOf("dev-1")), 1).cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(2, updates())
        assertEquals(listOf(AllocateDeviceEvent.UpdateQueue(QueueInfo(2, 2, 20))), events)
    }
}
