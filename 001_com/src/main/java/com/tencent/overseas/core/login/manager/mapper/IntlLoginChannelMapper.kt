package com.tencent.overseas.core.login.manager.mapper

import com.tencent.overseas.core.cloudgame.model.IntlLoginChannel
import javax.inject.Inject

/**
 * The INTL SDK channel of a LoginHelper key, null when the INTL SDK has none.
 */
class IntlLoginChannelMapper @Inject constructor() : (String) -> IntlLoginChannel? {
    /**
     * An exact match only: "LINE" in capitals, as DcLoginEventChannelMapper gives it.
     */
    override fun invoke(loginChannel: String): IntlLoginChannel? = when (loginChannel) {
        "LINE" -> IntlLoginChannel.LINE
        else -> null
    }
}
