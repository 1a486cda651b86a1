package com.tencent.overseas.core.login.manager.mapper

import com.tencent.overseas.core.model.event.PlaySessionEvent
import javax.inject.Inject

/**
 * The key of the LoginHelper for the channel that the game asks for, null for a channel without one.
 */
class DcLoginEventChannelMapper @Inject constructor() : (PlaySessionEvent.DcEvent.DcLoginEvent) -> String? {
    /**
     * Case is ignored: "Line", "LINE" and "line" all give "LINE".
     */
    override fun invoke(event: PlaySessionEvent.DcEvent.DcLoginEvent): String? = when (event.channel.lowercase()) {
        "line" -> "LINE"
        else -> null
    }
}
