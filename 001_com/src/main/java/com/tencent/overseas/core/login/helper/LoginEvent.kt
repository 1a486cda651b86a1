/*
 * The stages of a game's login request: received, unsupported channel, or the channel's success
 * with user id and extra parameter, or its failure.
 */
package com.tencent.overseas.core.login.helper

sealed class LoginEvent {
    data class ReceiveLogin(val loginChannel: String) : LoginEvent()

    data object UnSupportedLogin : LoginEvent()

    data class LoginSuccess(val loginChannel: String, val userId: String, val extraParam: String) : LoginEvent()

    data class LoginFailed(val loginChannel: String, val errMsg: String) : LoginEvent()
}
