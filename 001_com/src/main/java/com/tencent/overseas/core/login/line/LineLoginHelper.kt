/*
 * Builds a LINE SDK login intent that requests the profile scope and passes it to the caller
 * through onIntentReady, so the caller does the launching. The caller then hands the returned
 * Intent to handleLoginResult, which parses it with the SDK. A success needs both the profile user
 * id and the access token string. The token is wrapped in a JSON object under access_token and
 * Base64-encoded before onSuccess receives it with the user id. Every other outcome goes to
 * onFailed.
 */
package com.tencent.overseas.core.login.line

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.tencent.overseas.core.login.helper.LoginHelper
import com.tencent.overseas.core.util.analytics.McAnalytics
import com.tencent.overseas.core.util.log.McLogger
import javax.inject.Inject
import org.json.JSONObject

/**
 *
 * @description Line渠道登录
 */
class LineLoginHelper @Inject constructor(private val activityContext: Context) : LoginHelper {
    private val tag = "LineLoginHelper"
    override fun login(listener: LoginHelper.LoginListener) {
        McLogger.i(tag, "login")
        // LINE SDK通用一键登录
        // 第一个参数是启动的组件，第二个参数是LINE的登录渠道ID，第三个是认证参数
        val loginIntent = LineLoginApi.getLoginIntent(
            activityContext,
            "YOUR_LINE_CHANNEL_ID",
            LineAuthenticationParams.Builder()
                .scopes(listOf(Scope.PROFILE))
                .build()
        )
        // No activity is started here; the caller launches the intent and later passes the result
        // Intent back to handleLoginResult.
        listener.onIntentReady(loginIntent)
    }

    override fun handleLoginResult(
        data: Intent,
        listener: LoginHelper.HandleActivityResultListener
    ) {
        McLogger.i(tag, "handleLoginResult")
        val result = LineLoginApi.getLoginResultFromIntent(data)
        when (result.isSuccess) {
            true -> {
                val userId = result.lineProfile?.userId
                val accessToken =
                    result.lineCredential?.accessToken?.tokenString
                // A missing value of either kind counts as a failure, even when the SDK reports
                // success.
                if (userId == null || accessToken == null) {
                    listener.onFailed("get userId failed")
                } else {
                    McLogger.i(tag, "line login success:, userid: $userId")
                    val originExtra = JSONObject().put("access_token", accessToken).toString()
                    // NO_WRAP keeps the encoded JSON on a single line with no trailing newline, so
                    // it can be passed along as one opaque string.
                    val extraParam = Base64.encodeToString(
                        originExtra.toByteArray(),
                        Base64.NO_WRAP
                    )
                    McAnalytics.reportEvent("mc_login_line")
                    listener.onSuccess(userId, extraParam)
                }
            }

            false -> {
                listener.onFailed("line Login is unSuccess")
            }
        }
    }
}
