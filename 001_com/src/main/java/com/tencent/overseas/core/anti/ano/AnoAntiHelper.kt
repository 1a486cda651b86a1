/*
 * Adapts the AntiHelper lifecycle onto AnoWrapper by forwarding init, startWork, resume, pause and
 * login calls unchanged, so callers of AntiHelper drive the native wrapper without touching it
 * directly.
 */
package com.tencent.overseas.core.anti.ano

import com.tencent.overseas.core.anti.helper.AntiHelper

import javax.inject.Inject

class AnoAntiHelper @Inject constructor(private val anoWrapper: AnoWrapper) : AntiHelper {
    override fun init() {
        anoWrapper.init()
    }

    override suspend fun startWork() {
        anoWrapper.startWork()
    }

    override fun onResume() {
        anoWrapper.onResume()
    }

    override fun onPause() {
        anoWrapper.onPause()
    }

    override suspend fun onUserLogin(openid: String) {
        anoWrapper.callOnUserLogin(openid)
    }
}
