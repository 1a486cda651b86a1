package com.tencent.overseas.core.domain.usecase.cloudgame

import com.intlgame.api.INTLSDK
import com.tencent.overseas.core.anti.helper.AntiHelper
import com.tencent.overseas.core.cloudgame.model.IntlLoginChannel
import com.tencent.overseas.core.cloudgame.session.DataChannel
import com.tencent.overseas.core.model.event.PlaySessionEvent
import com.tencent.overseas.core.util.analytics.McAnalytics
import com.tencent.overseas.core.util.log.McLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The game's side of a login: its requests come over the data channel, and its answer, a
 * "login_result" with ret 0 and the openid or ret -1, goes back the same way.
 */
class GameLoginUseCase @Inject constructor(
    private val dataChannel: DataChannel,
    private val antiHelper: AntiHelper
) {
    private val tag = "GameLoginUseCase"

    /**
     * Main.immediate runs the anti-cheat call at once when already on the main thread;
     * SupervisorJob keeps one failed call from cancelling later ones.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    fun getDcLoginEventFlow(): Flow<PlaySessionEvent.DcEvent.DcLoginEvent> =
        dataChannel.events.filterIsInstance()

    fun notifyGameLoginFailed() {
        // Sends ret -1 with no openid.
        sendLoginResult(null)
    }

    /**
     * Logs the channel's user in to the INTL SDK and tells the game; the openid also goes to
     * analytics and the anti-cheat helper.
     */
    fun intlSDKLogin(intlLoginChannel: IntlLoginChannel, userId: String, extraParam: String) {
        val openid = INTLSDK.Auth.login(intlLoginChannel.channelName, userId, extraParam)
        McLogger.i(tag, "intlSDKLogin ${intlLoginChannel.channelName}: $openid")
        // The game gets its answer first; a null openid sends ret -1 and skips analytics and the
        // anti-cheat helper.
        sendLoginResult(openid)
        if (openid != null) {
            McAnalytics.updateOpenid(openid)
            mainScope.launch { antiHelper.onUserLogin(openid) }
        }
    }

    private fun sendLoginResult(openid: String?) {
        // putOpt leaves out a null openid, so a failure is {"type":"login_result","ret":-1}.
        dataChannel.send(
            JSONObject()
                .put("type", "login_result")
                .put("ret", if (openid == null) -1 else 0)
                .putOpt("openid", openid)
        )
    }
}
