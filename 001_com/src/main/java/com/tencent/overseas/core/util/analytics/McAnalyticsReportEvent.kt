/*
 * Stores one event's name, parameter map, channel and extra JSON at construction. Each invoke
 * forwards them unchanged, nulls included, to INTLSDK.Analytics.reportEvent on the calling thread,
 * so repeated calls report repeatedly.
 */
package com.tencent.overseas.core.util.analytics

import com.intlgame.api.INTLSDK
import java.util.HashMap

/**
 * 上报事件
 */
internal class McAnalyticsReportEvent(private val finalEventName: String,
                               private val finalParamsDic: HashMap<String, String>?,
                               private val finalSpecificChannel: String?,
                               private val finalExtraJson: String?) {

    fun invoke() {
        INTLSDK.Analytics.reportEvent(
            finalEventName,
            finalParamsDic,
            finalSpecificChannel,
            finalExtraJson
        )
    }
}
