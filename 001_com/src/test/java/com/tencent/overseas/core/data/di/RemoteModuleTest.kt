/*
 * Checks the OkHttp client from RemoteModule. A request built for localhost on the server's port
 * is sent to the host of NetEnv.baseUrl but keeps the request's port. A 503 answer is retried on
 * that same host and port until the queued "ok" arrives.
 */
package com.tencent.overseas.core.data.di

import com.tencent.overseas.core.data.remote.NetEnv
import java.net.InetAddress
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteModuleTest {
    @Test
    fun clientSendsToTheBaseUrlHostOnTheRequestPortAndRetriesThere() = MockWebServer().use { server ->
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setBody("ok"))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val netEnv = NetEnv(RuntimeEnvironment.getApplication()).apply { baseUrl = "http://127.0.0.1/" }
        val request = Request.Builder().url("http://localhost:${server.port}/game/activities").build()

        val response = RemoteModule().provideOkHttpClient(netEnv).newCall(request).execute()

        assertEquals("ok", response.body!!.string())
        // Two requests reached the server: the 503 and its retry.
        assertEquals(2, server.requestCount)
        repeat(2) { assertEquals("127.0.0.1:${server.port}", server.takeRequest().getHeader("Host")) }
    }
}
