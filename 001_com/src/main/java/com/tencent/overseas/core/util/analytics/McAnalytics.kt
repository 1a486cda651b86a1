/*
 * Routes the app's analytics calls to INTLSDK.Analytics, and passes the user id to AppsFlyer
 * through reflection. reportEvent and reportRevenue fill placeholder parameters with cached device
 * and Firebase identifiers, then pick a channel. They hand the SDK call to a background coroutine,
 * so they return before the report is sent. The two identifiers live in object-wide fields that
 * start empty and are fetched on first need, so later reports reuse the same value.
 */
package com.tencent.overseas.core.util.analytics

import com.intlgame.api.INTLSDK
import com.tencent.overseas.core.util.log.McLogger
import com.tencent.overseas.core.util.xwid.getXwid
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object McAnalytics {

    private val tag = "McAnalytics"
    /**
     * Cached device identifier; empty means not fetched yet, so an empty result from getXwid is
     * fetched again by the next report that asks for it.
     */
    private var xwid = ""
    private var firebaseAppInstanceId = ""
    private val adjustEventMap: Map<String, String> = getAdjustEventMap()

    // 创建一个独立的协程作用域
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * 更新 openid
     * @param openid 要更新的 openid
     */
    fun updateOpenid(openid: String) {
        McLogger.i(tag, "updateOpenid called: $openid")
        // 使用反射调用 AppsFlyer
        setAppsFlyerCustomerUserId(openid)
    }

    /**
     * 记录一个事件
     *
     * @param eventName 事件名称
     * @param paramsDic 事件参数
     * @param specificChannel 事件所属的渠道，如果不指定，就是默认的渠道
     * @param extraJson 扩展参数
     * @param forceReport 设置为true时，用于绕过app_launch事件屏蔽，mdofun事件屏蔽和firstTimeActivated事件判断
     */
    fun reportEvent(
        eventName: String,
        paramsDic: HashMap<String, String>? = null,
        specificChannel: String? = null,
        extraJson: String? = null,
        forceReport: Boolean = false
    ) {
        McLogger.i(tag, "reportEvent called: [$specificChannel] $eventName, $paramsDic")
        // When a map is given this is that same instance, so the caller's map gets its placeholder
        // values overwritten and is later read on an IO thread; it should not be changed after the
        // call.
        val finalParamsDic: HashMap<String, String> = paramsDic ?: hashMapOf()
        val finalExtraJson = extraJson ?: ""
        // 为事件增加默认参数
        if (!forceReport && eventName == "firsttime_activated") {
            // mc项目不上报firstTimeActivated事件
            return
        }
        // Substitution needs the key to be present already: {"device_xwid": "x"} becomes
        // {"device_xwid": <cached xwid>}, while a map without the key gets nothing added. This
        // runs before the app_launch and mdofun checks, so the cache can be filled even for events
        // dropped there.
        if (finalParamsDic["device_xwid"] != null) {
            if (xwid.isEmpty()) {
                xwid = getXwid()
            }
            finalParamsDic["device_xwid"] = xwid
        }
        if (!forceReport && eventName == "app_launch") {
            return
        }
        if (!forceReport && eventName == "mdofun") {
            return
        }
        if (finalParamsDic["firebase_app_instance_id"] != null) {
            if (firebaseAppInstanceId.isEmpty()) {
                firebaseAppInstanceId = getFirebaseAppInstanceId()
            }
            finalParamsDic["firebase_app_instance_id"] = firebaseAppInstanceId
        }

        // 非adjust事件逻辑
        if (specificChannel != "Adjust") {
            // With no channel given the event goes to all three channels from getDefaultChannel,
            // sent as the single string "AppsFlyer,Facebook,Firebase".
            val finalSpecificChannel = specificChannel ?: getDefaultChannel()
            McLogger.i(tag, "[$finalSpecificChannel] $eventName")
            // SupervisorJob keeps one failed launch from cancelling the scope, so later reports
            // still run.
            ioScope.launch {
                INTLSDK.Analytics.reportEvent(
                    eventName,
                    finalParamsDic,
                    finalSpecificChannel,
                    finalExtraJson
                )
            }
        }
    }

    fun reportRevenue(eventName: String,
                      paramsDic: HashMap<String, String>? = null,
                      currency: String,
                      revenueValue: String,
                      specificChannel: String? = null,
                      extraJson: String? = null) {
        McLogger.i(tag, "reportRevenue called: [$specificChannel] $eventName")
        val finalParamsDic: HashMap<String, String> = paramsDic ?: hashMapOf()
        val finalExtraJson = extraJson ?: ""

        // 为事件增加默认参数
        if (finalParamsDic["device_xwid"] != null) {
            if (xwid.isEmpty()) {
                xwid = getXwid()
            }
            finalParamsDic["device_xwid"] = xwid
        }
        if (finalParamsDic["firebase_app_instance_id"] != null) {
            if (firebaseAppInstanceId.isEmpty()) {
                firebaseAppInstanceId = getFirebaseAppInstanceId()
            }
            finalParamsDic["firebase_app_instance_id"] = firebaseAppInstanceId
        }

        if (specificChannel != "Adjust") {
            val finalSpecificChannel = specificChannel ?: getDefaultChannel()
            McLogger.i(tag, "[$finalSpecificChannel] $eventName")
            ioScope.launch {
                INTLSDK.Analytics.reportRevenue(eventName, finalParamsDic, currency, revenueValue, finalSpecificChannel, finalExtraJson)
            }
        }
    }

    private fun getFirebaseAppInstanceId(): String {
        return try {
            McLogger.i(tag, "try to call FirebaseAnalyticsTools getAppInstanceId")

            val firebaseAnalyticsToolsClazz = Class.forName("com.tencent.overseas.core.util.firebase.FirebaseAnalyticsTools")
            val method = firebaseAnalyticsToolsClazz.getMethod("getAppInstanceId")
            // For a Kotlin object this is its singleton; for any other class objectInstance is
            // null and the call only works on a static method.
            val returnValue = method.invoke(firebaseAnalyticsToolsClazz.kotlin.objectInstance)
            McLogger.i(tag, "try to call FirebaseAnalyticsTools getAppInstanceId returned: $returnValue")
            // Any failure, from a missing class or method to a null or non-String result, lands in
            // the catch and yields "", which callers treat as not yet fetched, so it is retried
            // next time.
            returnValue as String
        } catch (e: Exception) {
            McLogger.i(tag, "FirebaseAnalyticsTools getAppInstanceId failed: $e")
            ""
        }
    }

    private fun getAdjustEventMap(): Map<String, String> {
        return emptyMap()
    }

    /**
     * 设置 apps flyer 的 customer user id
     * @param openid 要更新的 apps flyer 的 customerUserId
     */
    private fun setAppsFlyerCustomerUserId(openid: String) {
        try {
            McLogger.i(tag, "try to call AppsFlyerLib  setCustomerUserId")

            val appsFlyerClazz = Class.forName("com.appsflyer.AppsFlyerLib")
            val instMethod = appsFlyerClazz.getMethod("getInstance")
            val method = appsFlyerClazz.getMethod("setCustomerUserId", String::class.java)
            // getInstance is static, hence the null receiver; the instance it returns receives
            // setCustomerUserId.
            val instanceValue = instMethod.invoke(null)

            // Failures are caught and only logged, so updateOpenid does not throw from here.
            method.invoke(instanceValue, openid)
        } catch (e: Exception) {
            McLogger.i(tag, "call AppsFlyerLib  setCustomerUserId failed: $e")
        }
    }

    private fun getDefaultChannel(): String {
        // A fresh list is built on each call; the order of these adds sets the order in the
        // comma-separated channel string.
        val channelList = ArrayList<String>()
        channelList.add("AppsFlyer")
        channelList.add("Facebook")
        channelList.add("Firebase")
        return channelList.joinToString(separator = ",")
    }
}
