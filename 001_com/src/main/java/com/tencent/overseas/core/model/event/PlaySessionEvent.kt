package com.tencent.overseas.core.model.event

/**
 * DataChannel builds these from the game's JSON messages.
 */
sealed class PlaySessionEvent {
    /** A request that the cloud game sends over the play session's data channel. */
    sealed class DcEvent : PlaySessionEvent() {
        data class DcLoginEvent(val channel: String) : DcEvent()

        data object DcReviewEvent : DcEvent()
    }
}
