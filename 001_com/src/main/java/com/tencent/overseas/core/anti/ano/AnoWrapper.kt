/*
 * Bridges to a native library: the external functions do the actual work, while startWork repeats
 * the native check on a fixed schedule and quit ends the whole app.
 */
package com.tencent.overseas.core.anti.ano

import android.app.Activity
import android.content.Context

import javax.inject.Inject

import kotlin.system.exitProcess

import kotlinx.coroutines.delay

class AnoWrapper @Inject constructor(private val activityContext: Context) {

    private var workFlag = true

    private val scheduleTimeMillis = 30000L

    companion object {
        init {
            // Runs once during class initialization, so the library is loaded before any external
            // function is called.
            System.loadLibrary("ano_wrapper")
        }
    }

    external fun init()

    external fun onResume()

    external fun onPause()

    external fun onUserLogin(openid: String)

    external fun work()

    // Runs the native check periodically until quit() clears the flag.
    suspend fun startWork() {
        while (workFlag) {
            work()
            delay(scheduleTimeMillis)
        }
    }

    fun callOnUserLogin(openid: String) {
        onUserLogin(openid)
    }

    fun quit() {
        workFlag = false
        (activityContext as Activity).finishAffinity()
        exitProcess(0)
    }
}
