package com.tencent.overseas.core.cloudgame.session

import com.tencent.gamematrix.gmcg.api.GmCgPlaySession
import com.tencent.overseas.core.model.event.PlaySessionEvent
import com.tencent.overseas.core.util.log.McLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject

/**
 * The data channel of the open play session. The game's JSON messages come out as DcEvents by
 * their "type" ("login" with its "channel", "review"; others are dropped), and send writes to the
 * game. Like the event holders, it keeps no replay.
 */
@Singleton
class DataChannel @Inject constructor() {
    private val tag = "DataChannel"

    /**
     * With 64 extra slots and DROP_OLDEST, tryEmit never suspends or fails; the oldest events give
     * way to a slow collector, and with no collector at all events are lost.
     */
    private val _events = MutableSharedFlow<PlaySessionEvent.DcEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<PlaySessionEvent.DcEvent> = _events

    /**
     * Only one session is kept; calling open again replaces it.
     */
    private var session: GmCgPlaySession? = null

    fun open(session: GmCgPlaySession) {
        this.session = session
        session.setDataChannelListener { message ->
            McLogger.i(tag, "receive: $message")
            // Each message must be a JSON object; JSONObject throws on anything else.
            val json = JSONObject(message)
            // optString gives "" for a missing type, which falls to the else branch and is
            // dropped.
            when (json.optString("type")) {
                "login" -> PlaySessionEvent.DcEvent.DcLoginEvent(json.optString("channel"))
                "review" -> PlaySessionEvent.DcEvent.DcReviewEvent
                else -> null
            }?.let { _events.tryEmit(it) }
        }
    }

    fun send(message: JSONObject) {
        McLogger.i(tag, "send: $message")
        // Before open the session is null, and the message is only logged.
        session?.sendDataChannelMessage(message.toString())
    }
}
