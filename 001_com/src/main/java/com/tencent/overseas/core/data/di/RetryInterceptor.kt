package com.tencent.overseas.core.data.di

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a call again, up to maxRetries more times, while it fails with an IOException or a server
 * error (5xx); the last outcome is returned or thrown.
 */
class RetryInterceptor(private val maxRetries: Int = 2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var retries = 0
        while (true) {
            try {
                val response = chain.proceed(chain.request())
                // With maxRetries 2 a call goes out at most three times, and the third response is
                // returned even when it is a 5xx.
                if (response.code < 500 || retries == maxRetries) {
                    return response
                }
                // Each discarded response is closed before the next attempt, which frees its
                // connection.
                response.close()
            } catch (e: IOException) {
                if (retries == maxRetries) {
                    throw e
                }
            }
            retries++
        }
    }
}
