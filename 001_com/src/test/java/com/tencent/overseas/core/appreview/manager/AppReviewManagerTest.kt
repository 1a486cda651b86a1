/*
 * Runs the review manager from the app's graph end to end, under Robolectric. A game message of
 * type "review", sent on a play session opened on the graph's data channel, must come out of
 * ReviewEventsHolder as a receive event followed by one outcome. One case puts Play's
 * FakeReviewManager into the manager's helper through reflection. The other case keeps the real
 * review manager.
 */
package com.tencent.overseas.core.appreview.manager

import androidx.activity.ComponentActivity
import com.google.android.play.core.review.testing.FakeReviewManager
import com.tencent.gamematrix.gmcg.api.GmCgPlaySession
import com.tencent.overseas.core.appreview.googleplay.GooglePlayReviewHelper
import com.tencent.overseas.core.appreview.helper.ReviewEvent
import com.tencent.overseas.di.DaggerAppComponent
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppReviewManagerTest {
    /** What the graph's ReviewEventsHolder gives for one review request from the game. */
    private fun reviewEvents(fakeStore: Boolean): List<ReviewEvent> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val graph = DaggerAppComponent.factory().create(activity)
        val manager = graph.appReviewManager()
        if (fakeStore) { // into the graph's own helper, which only the manager holds
            // reviewHelpers is private and keyed by store name, so reflection is the way to reach
            // that helper before any request arrives.
            val helpers = AppReviewManager::class.java.getDeclaredField("reviewHelpers")
                .apply { isAccessible = true }.get(manager) as Map<*, *>
            (helpers[GooglePlayReviewHelper.STORE] as GooglePlayReviewHelper).reviewManager = FakeReviewManager(activity)
        }
        // Opening the session on the graph's data channel is what routes the game's messages to
        // the manager.
        val session = GmCgPlaySession().also { graph.dataChannel().open(it) }
        val events = mutableListOf<ReviewEvent>()
        // backgroundScope cancels both endless collectors when the block ends, so events keeps
        // whatever arrived by then.
        runTest {
            backgroundScope.launch { manager.startWork() }
            backgroundScope.launch { graph.reviewEventsHolder().reviewEvents.toList(events) }
            runCurrent() // both subscribed before the game sends: the flows have no replay
            session.gameSend("{\"type\":\"review\"}")
            // Runs all work queued by the message, so the outcome is in events before runTest
            // returns.
            runCurrent()
        }
        return events
    }

    @Test
    fun reviewRequestRunsThePlayReviewFlow() {
        assertEquals(
            listOf(ReviewEvent.ReceiveReview("GooglePlay"), ReviewEvent.ReviewSuccess("GooglePlay")),
            reviewEvents(fakeStore = true)
        )
    }

    /** The real manager under Robolectric: Play's PLAY_STORE_NOT_FOUND comes back at once as the outcome. */
    @Test
    fun missingPlayStoreIsAFailedReview() {
        val events = reviewEvents(fakeStore = false)
        assertEquals(ReviewEvent.ReceiveReview("GooglePlay"), events.first())
        // single fails unless exactly one non-receive event came, so a doubled outcome fails too.
        val failed = events.single { it !is ReviewEvent.ReceiveReview } as ReviewEvent.ReviewFailed
        assertTrue(failed.errMsg, "PLAY_STORE_NOT_FOUND" in failed.errMsg)
    }
}
