package com.tencent.overseas.core.login.helper

import android.content.Intent

/**
 * One login channel: login hands the channel's login intent to the listener, and the activity's
 * result comes back through handleLoginResult.
 */
interface LoginHelper {
    /**
     * The listener also takes onSuccess and onFailed, so a result may arrive without any intent.
     */
    fun login(listener: LoginListener)

    fun handleLoginResult(data: Intent, listener: HandleActivityResultListener)

    interface HandleActivityResultListener {
        fun onSuccess(userId: String, extraParam: String)

        fun onFailed(errMsg: String)
    }

    interface LoginListener : HandleActivityResultListener {
        fun onIntentReady(intent: Intent)
    }
}
