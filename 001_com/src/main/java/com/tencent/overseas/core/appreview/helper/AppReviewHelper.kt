package com.tencent.overseas.core.appreview.helper

import kotlinx.coroutines.flow.Flow

/**
 * One app store's review flow. The flow of startWork emits what happened to each review request.
 */
interface AppReviewHelper {
    /**
     * GooglePlayReviewHelper's flow lasts as long as the data channel's events.
     */
    fun startWork(): Flow<ReviewEvent>
}
