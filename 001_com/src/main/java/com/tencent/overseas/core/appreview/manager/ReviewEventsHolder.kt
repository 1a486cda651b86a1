/*
 * Holds one shared event stream that AppReviewManager writes to and any subscriber can read.
 */
package com.tencent.overseas.core.appreview.manager

import com.tencent.overseas.core.appreview.helper.ReviewEvent

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 用于保存各种AppReviewHelper传来的reviewEvent
 */
@Singleton
class ReviewEventsHolder @Inject constructor() {
    private val _events = MutableSharedFlow<ReviewEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val reviewEvents: SharedFlow<ReviewEvent> = _events

    /**
     * With DROP_OLDEST, tryEmit always succeeds; with no subscriber the event is lost, and a
     * subscriber 64 events behind loses the oldest.
     */
    internal fun addReviewEvent(event: ReviewEvent): Boolean {
        return _events.tryEmit(event)
    }
}
