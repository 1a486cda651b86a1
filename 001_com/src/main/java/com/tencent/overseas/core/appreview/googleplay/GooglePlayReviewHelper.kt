package com.tencent.overseas.core.appreview.googleplay

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.tencent.overseas.core.appreview.helper.AppReviewHelper
import com.tencent.overseas.core.appreview.helper.ReviewEvent
import com.tencent.overseas.core.cloudgame.session.DataChannel
import com.tencent.overseas.core.model.event.PlaySessionEvent
import com.tencent.overseas.core.util.log.McLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.tasks.await

/**
 * Google Play's in-app review for the game's review requests from the data channel: each request
 * gives ReceiveReview, then ReviewSuccess once the review flow has run or ReviewFailed when Play
 * can't run it.
 */
class GooglePlayReviewHelper @Inject constructor(
    private val activityContext: Context,
    private val dataChannel: DataChannel
) : AppReviewHelper {
    private val tag = "GooglePlayReviewHelper"

    /** Play's own manager; a test may put the library's FakeReviewManager here. */
    internal var reviewManager: ReviewManager = ReviewManagerFactory.create(activityContext)

    /**
     * Only review requests pass; transform handles them one at a time, so a second request waits
     * until the first has finished.
     */
    override fun startWork(): Flow<ReviewEvent> = dataChannel.events
        .filterIsInstance<PlaySessionEvent.DcEvent.DcReviewEvent>()
        .transform {
            // Sent before Play is asked, so every request is reported even when it fails.
            emit(ReviewEvent.ReceiveReview(STORE))
            val outcome = try {
                val reviewInfo = reviewManager.requestReviewFlow().await()
                // activityContext must be an Activity; otherwise the ClassCastException lands in
                // the catch below as ReviewFailed.
                reviewManager.launchReviewFlow(activityContext as Activity, reviewInfo).await()
                // Play's flow ends the same way whether or not the user left a review, so this
                // means only that it ran.
                ReviewEvent.ReviewSuccess(STORE)
            } catch (e: Exception) {
                McLogger.i(tag, "review failed: $e")
                ReviewEvent.ReviewFailed(STORE, e.toString())
            }
            emit(outcome)
        }

    companion object {
        const val STORE = "GooglePlay"
    }
}
