package com.tencent.overseas.core.util.xwid

import android.os.Build
import java.util.UUID

/**
 * The device's xwid: a name-based UUID of the build fingerprint, the same on every call.
 */
fun getXwid(): String {
    // A version 3 (MD5) UUID, so the same fingerprint always gives the same id.
    return UUID.nameUUIDFromBytes(Build.FINGERPRINT.toByteArray()).toString()
}
