package com.tencent.overseas.core.data.remote

import android.content.Context
import com.tencent.overseas.R
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The backend's base URL, first taken from the app's setting R.string.base_url.
 */
@Singleton
class NetEnv @Inject constructor(context: Context) {
    /**
     * Read once at construction; it is a var, so it can be changed later at run time.
     */
    var baseUrl: String = context.getString(R.string.base_url)
}
