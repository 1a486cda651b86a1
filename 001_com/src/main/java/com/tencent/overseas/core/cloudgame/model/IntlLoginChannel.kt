package com.tencent.overseas.core.cloudgame.model

/**
 * A login channel as the INTL SDK names it.
 */
enum class IntlLoginChannel(val channelName: String) {
    /**
     * channelName is the string INTLSDK.Auth.login receives, so its spelling matters.
     */
    LINE("Line")
}
