/*
 * Info logging to Android's Log under the given tag.
 */
package com.tencent.overseas.core.util.log

import android.util.Log

object McLogger {
    fun i(tag: String?, msg: String) {
        Log.i(tag, msg)
    }
}
