/*
 * Turns login requests from the game's dc login event flow into channel logins and reports each
 * outcome to LoginEventsHolder and to the game through GameLoginUseCase. startWork collects that
 * flow. Each event is mapped to a channel key and checked against the injected helper map. The
 * matching helper then builds an intent, which is launched through the ActivityResultLauncher the
 * host registers with setupActivityResultLauncher. The host must forward the result to
 * onActivityResult, which routes it to the same helper's handleLoginResult. The companion's
 * currentLoginChannel marks a login in progress: it is set before launch, cleared on every success
 * or failure callback, and any event that arrives while it is set is ignored.
 */
package com.tencent.overseas.core.login.manager

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.tencent.overseas.core.cloudgame.model.IntlLoginChannel
import com.tencent.overseas.core.domain.usecase.cloudgame.GameLoginUseCase
import com.tencent.overseas.core.login.helper.LoginEvent
import com.tencent.overseas.core.login.helper.LoginHelper
import com.tencent.overseas.core.login.manager.mapper.DcLoginEventChannelMapper
import com.tencent.overseas.core.login.manager.mapper.IntlLoginChannelMapper
import com.tencent.overseas.core.model.event.PlaySessionEvent
import com.tencent.overseas.core.util.log.McLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 *
 * @description 登录管理器
 */
class LoginManager @Inject constructor(
    private val loginHelpers: Map<String, @JvmSuppressWildcards LoginHelper>,
    private val gameLoginUseCase: GameLoginUseCase,
    private val loginEventsHolder: LoginEventsHolder,
    private val dcLoginEventChannelMapper: DcLoginEventChannelMapper,
    private val intlLoginChannelMapper: IntlLoginChannelMapper
) {
    private val tag = "LoginManager"

    /**
     * Null before setupActivityResultLauncher and after cleanup; a login started in that window
     * fails in onIntentReady instead of launching.
     */
    var launcher: ActivityResultLauncher<Intent>? = null

    fun setupActivityResultLauncher(launcher: ActivityResultLauncher<Intent>) {
        this.launcher = launcher
    }

    fun cleanupActivityResultLauncher() {
        launcher = null
    }

    /**
     * Suspends for as long as the dc login flow keeps emitting; each event is handled in onEach,
     * and collect() only drives the flow.
     */
    suspend fun startWork() {
        processDcLoginEvent(gameLoginUseCase.getDcLoginEventFlow())
            .onStart { McLogger.i(tag, "startWork") }
            .onCompletion { McLogger.i(tag, "stopWork") }
            .collect()
    }

    private fun processDcLoginEvent(flow: Flow<PlaySessionEvent.DcEvent.DcLoginEvent>) = flow.onEach {
        McLogger.i(tag, "processDcLoginEvent onEach:$it")
        if (currentLoginChannel != null) { // 当前有一个在跑的登录流程，先合并本次dc登录，直接丢弃
            return@onEach
        }
        // map：不支持、登录请求
        val loginChannel = dcLoginEventChannelMapper(it)?.takeIf { loginHelpers[it] != null }
        // A channel is used only when the mapper returns a key and loginHelpers has an entry for
        // it; a key with no registered helper takes the same unsupported path as an unmapped
        // event.
        if (loginChannel != null) {
            // Set before the helper is called, so dc events emitted while the login UI is up are
            // skipped.
            currentLoginChannel = loginChannel
            // 先上报，再拉起登录
            loginEventsHolder.addLoginEvent(LoginEvent.ReceiveLogin(loginChannel))
            login(loginChannel)
        } else {
            // 当前不支持的登录，通知游戏登录失败
            loginEventsHolder.addLoginEvent(LoginEvent.UnSupportedLogin)
            gameLoginUseCase.notifyGameLoginFailed()
        }
    }

    companion object {
        /**
         * Channel of the login in progress, or null when idle; because it lives in the companion,
         * every LoginManager instance shares it.
         */
        var currentLoginChannel: String? = null
    }

    fun onActivityResult(result: ActivityResult) {
        McLogger.i(tag, "onActivityResult")
        // A result that arrives while no login is in progress is dropped without reaching any
        // helper.
        currentLoginChannel?.let { loginChannel ->
            handleActivityResult(result, loginChannel)
        }
    }

    /**
     * 拉起渠道登录的入口函数
     */
    private fun login(loginChannel: String) {
        doLogin(loginChannel, object : LoginHelper.LoginListener {
            override fun onSuccess(userId: String, extraParam: String) {
                loginEventsHolder.addLoginEvent(LoginEvent.LoginSuccess(loginChannel, userId, extraParam))
                // The game is told of the success through intlSDKLogin only when the channel has
                // an overseas mapping; otherwise the success is only published as an event.
                intlLoginChannelMapper(loginChannel)?.let { intlLoginChannel ->
                    // map：对应的境外渠道
                    gameLoginUseCase.intlSDKLogin(intlLoginChannel, userId, extraParam)
                }
                // Clearing the flag here lets the next dc login event start a fresh login.
                currentLoginChannel = null
            }

            override fun onFailed(errMsg: String) {
                loginEventsHolder.addLoginEvent(LoginEvent.LoginFailed(loginChannel, errMsg))
                gameLoginUseCase.notifyGameLoginFailed()
                currentLoginChannel = null
            }

            // The fallback calls this same listener's onFailed, so a missing launcher still
            // publishes LoginFailed, notifies the game and clears currentLoginChannel.
            override fun onIntentReady(intent: Intent) {
                launcher?.let {
                    it.launch(intent)
                } ?: run { // 没准备好，不能进行登录：登录失败，通知游戏，登录中的标识重置
                    onFailed("activity result launcher is not set up")
                }
            }
        })
    }

    private fun handleActivityResult(result: ActivityResult, loginChannel: String) {
        doHandleActivityResult(
            result = result,
            loginChannel = loginChannel,
            listener = object : LoginHelper.HandleActivityResultListener {
                override fun onSuccess(userId: String, extraParam: String) {
                    loginEventsHolder.addLoginEvent(LoginEvent.LoginSuccess(loginChannel, userId, extraParam))
                    intlLoginChannelMapper(loginChannel)?.let { intlLoginChannel ->
                        gameLoginUseCase.intlSDKLogin(intlLoginChannel, userId, extraParam)
                    }
                    currentLoginChannel = null
                }

                override fun onFailed(errMsg: String) {
                    loginEventsHolder.addLoginEvent(LoginEvent.LoginFailed(loginChannel, errMsg))
                    gameLoginUseCase.notifyGameLoginFailed()
                    currentLoginChannel = null
                }
            }
        )
    }

    /**
     * An unknown key is reported through the listener rather than skipped silently, so the game is
     * notified and the in-progress flag is reset.
     */
    private fun doLogin(loginChannel: String, listener: LoginHelper.LoginListener) {
        loginHelpers[loginChannel]?.let { loginHelper ->
            loginHelper.login(listener)
        } ?: run {
            listener.onFailed("unsupported channel: $loginChannel")
        }
    }

    /**
     * A result can arrive with no data Intent; that case and an unknown channel both end in
     * onFailed, so every path clears currentLoginChannel.
     */
    private fun doHandleActivityResult(result: ActivityResult, loginChannel: String, listener: LoginHelper.HandleActivityResultListener) {
        result.data?.let { intent ->
            loginHelpers[loginChannel]?.let { loginHelper ->
                loginHelper.handleLoginResult(intent, listener)
            } ?: let {
                listener.onFailed("unsupported channel: $loginChannel")
            }
        } ?: let {
            listener.onFailed("ActivityResult's data is null")
        }
    }
}
