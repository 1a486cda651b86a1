/*
 * Collects review events from every injected AppReviewHelper into one stream and hands each event
 * to the shared ReviewEventsHolder, logging when collection starts and stops.
 */
package com.tencent.overseas.core.appreview.manager

import com.tencent.overseas.core.appreview.helper.AppReviewHelper
import com.tencent.overseas.core.appreview.helper.ReviewEvent
import com.tencent.overseas.core.util.log.McLogger

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class AppReviewManager @Inject constructor(
    private val reviewHelpers: Map<String, @JvmSuppressWildcards AppReviewHelper>,
    private val reviewEventsHolder: ReviewEventsHolder
) {
    private val tag = "AppReviewManager"

    /**
     * Suspends until every helper's flow completes or the caller is cancelled; only the map values
     * are used, and an empty map completes at once after logging start and stop.
     */
    suspend fun startWork() {
        val reviewEventFlows = reviewHelpers.values.map {
            it.startWork()
        }

        reviewEventFlows.merge()
            .onStart { McLogger.i(tag, "startWork") }
            .onCompletion { McLogger.i(tag, "stopWork") }
            .onEach { event: ReviewEvent ->
                McLogger.i(tag, "startWork onEach:$event")
                reviewEventsHolder.addReviewEvent(event)
            }.collect()

    }
}
