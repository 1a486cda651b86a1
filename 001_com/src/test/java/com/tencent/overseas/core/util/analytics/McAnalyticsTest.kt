/*
 * Calls McAnalytics directly and reads what was forwarded from the "INTLSDK" log, one line per
 * event or revenue. Unforced reports with three launch event names are dropped. One specific
 * channel is never forwarded. A device_xwid entry, whatever its value, is replaced with getXwid(),
 * while maps without that key are left as given. A missing channel becomes the default list.
 */
package com.tencent.overseas.core.util.analytics

import com.tencent.overseas.core.util.xwid.getXwid
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class McAnalyticsTest {
    private val defaultChannel = "AppsFlyer,Facebook,Firebase"

    /** The reports that reached INTLSDK, less the app's own mc_ events that earlier tests may leave behind. */
    private fun reports() = ShadowLog.getLogsForTag("INTLSDK").map { it.msg }.filter { " mc_" !in it }

    /**
     * The reports, sorted, once [count] of them are there (McAnalytics sends them on Dispatchers.IO)
     * and a moment later, so that one too many shows.
     */
    private fun reported(count: Int): List<String> {
        // The deadline keeps a missing report from hanging the test, which then fails on the
        // comparison; sorting removes the order the IO threads produced.
        val deadline = System.currentTimeMillis() + 5000
        while (reports().size < count && System.currentTimeMillis() < deadline) Thread.sleep(10)
        Thread.sleep(100)
        return reports().sorted()
    }

    @Test
    fun launchEventsAreDroppedUnlessForcedAndAdjustIsNeverForwarded() {
        // Unforced, these names are dropped, so only the forced calls below show.
        for (name in listOf("firsttime_activated", "app_launch", "mdofun")) McAnalytics.reportEvent(name)
        // Forced, yet this channel is still not forwarded.
        McAnalytics.reportEvent("purchase", specificChannel = "Adjust", forceReport = true)
        for (name in listOf("firsttime_activated", "app_launch", "mdofun")) McAnalytics.reportEvent(name, forceReport = true)
        assertEquals(
            listOf("app_launch", "firsttime_activated", "mdofun").map { "reportEvent $it {} channel=$defaultChannel extra=" },
            reported(3)
        )
    }

    @Test
    fun deviceXwidIsFilledOnlyWhereAskedAndTheChannelDefaults() {
        // The arguments are params, channel and extra, by position.
        McAnalytics.reportEvent("login", hashMapOf("device_xwid" to ""), "Firebase", "{}")
        McAnalytics.reportEvent("logout", hashMapOf("k" to "v"))
        assertEquals(
            listOf(
                "reportEvent login {device_xwid=${getXwid()}} channel=Firebase extra={}",
                "reportEvent logout {k=v} channel=$defaultChannel extra="
            ),
            reported(2)
        )
    }

    @Test
    fun revenueForwardsCurrencyAndAmountButNotToAdjust() {
        // Revenue for this channel is not forwarded either.
        McAnalytics.reportRevenue("pay", currency = "JPY", revenueValue = "1", specificChannel = "Adjust")
        // The given "x" is replaced by getXwid() as well.
        McAnalytics.reportRevenue("pay", hashMapOf("device_xwid" to "x"), "USD", "4.99")
        assertEquals(
            listOf("reportRevenue pay {device_xwid=${getXwid()}} USD 4.99 channel=$defaultChannel extra="),
            reported(1)
        )
    }

    @Test
    fun reportClassesReportOnTheCallingThread() {
        // These classes report before invoke() returns, so reports() is read without waiting; null
        // params, channel and extra print as null rather than defaults.
        McAnalyticsReportEvent("open", null, null, null).invoke()
        McAnalyticsReportRevenue("pay", hashMapOf("k" to "v"), "EUR", "2", "Facebook", "{}").invoke()
        assertEquals(
            listOf("reportEvent open null channel=null extra=null", "reportRevenue pay {k=v} EUR 2 channel=Facebook extra={}"),
            reports()
        )
    }
}
