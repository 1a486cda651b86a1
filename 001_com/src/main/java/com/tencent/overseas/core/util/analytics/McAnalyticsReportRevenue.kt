/*
 * Holds the arguments of one revenue report, with currency and amount as strings. Each invoke
 * passes them unchanged, nulls included, to INTLSDK.Analytics.reportRevenue on the calling thread.
 * Unlike McAnalytics, it adds no placeholder filling, event filtering or default channel.
 */
package com.tencent.overseas.core.util.analytics

import com.intlgame.api.INTLSDK
import java.util.HashMap

/**
 * 上报收益
 */
internal class McAnalyticsReportRevenue(private val finalEventName: String,
                               private val finalParamsDic: HashMap<String, String>?,
                               private val currency: String,
                               private val revenueValue: String,
                               private val finalSpecificChannel: String?,
                               private val finalExtraJson: String?) {

    fun invoke() {
        INTLSDK.Analytics.reportRevenue(
            finalEventName,
            finalParamsDic,
            currency,
            revenueValue,
            finalSpecificChannel,
            finalExtraJson
        )
    }
}
