/*
 * What became of each review request, each tagged with the store that handled it.
 */
package com.tencent.overseas.core.appreview.helper

sealed class ReviewEvent {
    data class ReceiveReview(val store: String) : ReviewEvent()

    data class ReviewSuccess(val store: String) : ReviewEvent()

    data class ReviewFailed(val store: String, val errMsg: String) : ReviewEvent()
}
