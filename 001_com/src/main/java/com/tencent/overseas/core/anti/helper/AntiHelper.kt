package com.tencent.overseas.core.anti.helper

/**
 * The anti-cheat check: started once, run periodically by startWork, told of the activity's resume
 * and pause and of the player's login.
 */
interface AntiHelper {
    fun init()

    suspend fun startWork()

    fun onResume()

    fun onPause()

    /**
     * GameLoginUseCase calls this on the main thread with the INTL SDK openid.
     */
    suspend fun onUserLogin(openid: String)
}
