/*
 * Drives the login manager from the app's graph through a real activity-result launcher. The game
 * sends a "login" message on the session, the manager starts LINE's login activity, and
 * Robolectric hands back a chosen result. The tests check the LoginEvent stream, the login_result
 * messages the game receives, and the openid in the "McAnalytics" and "ano_wrapper" logs. They
 * also check that LoginManager.currentLoginChannel is null again. This value is static, so
 * tearDown also resets it for the next test.
 */
package com.tencent.overseas.core.login.manager

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.linecorp.linesdk.auth.LineLoginApi
import com.tencent.gamematrix.gmcg.api.GmCgPlaySession
import com.tencent.overseas.core.login.helper.LoginEvent
import com.tencent.overseas.di.DaggerAppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoginManagerTest {
    /**
     * Only created here: a ComponentActivity accepts registerForActivityResult just before it is
     * started, so start() and resume() wait until start().
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = controller.get()
    private val component = DaggerAppComponent.factory().create(activity)
    private val loginManager = component.loginManager()
    /**
     * Results reach the manager only through this callback.
     */
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        loginManager.onActivityResult(it)
    }
    private val session = GmCgPlaySession()
    private val events = mutableListOf<LoginEvent>()
    /**
     * Main.immediate runs launched code at once on the main thread, which is the test thread here,
     * until it suspends, so each sent message is handled before gameSend returns.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    /** Starts the login path as the program does; [withLauncher] false leaves the launcher unset. */
    private fun start(withLauncher: Boolean = true) {
        controller.start().resume()
        if (withLauncher) loginManager.setupActivityResultLauncher(launcher)
        component.dataChannel().open(session)
        // The collector starts before startWork, so events from the first request are caught.
        scope.launch { component.loginEventsHolder().loginEvents.collect { events += it } }
        scope.launch { loginManager.startWork() }
    }

    private fun gameAsksLogin(channel: String = "line") =
        session.gameSend("""{"type":"login","channel":"$channel"}""")

    /** LINE's activity answers the launched login intent. */
    private fun lineAnswers(data: Intent?, code: Int = Activity.RESULT_OK) {
        // Pops the intent the launcher started; its action shows the LINE login was launched, and
        // receiveResult sends the answer back through the launcher.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LineLoginApi.ACTION_LOGIN, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, code, data)
    }

    private fun lineResult(result: String = "SUCCESS", userId: String? = "u1") =
        Intent().putExtra("result", result).putExtra("user_id", userId).putExtra("access_token", "tok")

    private fun gameResults() = session.gameReceived().map { JSONObject(it) }.filter { it.getString("type") == "login_result" }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @After
    fun tearDown() {
        scope.cancel()
        LoginManager.currentLoginChannel = null
    }

    @Test
    fun lineLoginReachesIntlSdkGameAnalyticsAndAntiCheat() {
        start()
        gameAsksLogin()
        lineAnswers(lineResult())

        assertEquals(LoginEvent.ReceiveLogin("LINE"), events[0])
        val success = events[1] as LoginEvent.LoginSuccess
        assertEquals("LINE" to "u1", success.loginChannel to success.userId)
        // extraParam is Base64 JSON carrying the access token LINE returned.
        val extra = JSONObject(String(Base64.decode(success.extraParam, Base64.NO_WRAP)))
        assertEquals("tok", extra.getString("access_token"))
        assertEquals(2, events.size)
        val result = gameResults().single()
        assertEquals(0, result.getInt("ret"))
        // The openid is made inside the app, so it is read from the game's result and then looked
        // for in both logs.
        val openid = result.getString("openid")
        assertTrue(openid.isNotEmpty())
        assertTrue(logs("McAnalytics").contains("updateOpenid called: $openid"))
        assertTrue(logs("ano_wrapper").contains("login $openid"))
        assertNull(LoginManager.currentLoginChannel)
    }

    @Test
    fun unsupportedChannelTellsTheGameOnce() {
        start()
        gameAsksLogin("google")
        assertEquals(listOf<LoginEvent>(LoginEvent.UnSupportedLogin), events)
        assertEquals(listOf(-1), gameResults().map { it.getInt("ret") })
        // No login activity is started for an unsupported channel.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun resultWithoutDataFailsAndTellsTheGameOnce() {
        start()
        gameAsksLogin()
        lineAnswers(null, Activity.RESULT_CANCELED)
        assertEquals(LoginEvent.LoginFailed("LINE", "ActivityResult's data is null"), events.last())
        assertEquals(listOf(-1), gameResults().map { it.getInt("ret") })
        assertNull(LoginManager.currentLoginChannel)
    }

    @Test
    fun withoutLauncherTheLoginFailsAndIsReset() {
        start(withLauncher = false)
        gameAsksLogin()
        // Without a launcher each request fails at once, so the second is not taken for a running
        // login: both give receive and failed.
        gameAsksLogin()
        val failed = LoginEvent.LoginFailed("LINE", "activity result launcher is not set up")
        assertEquals(List(2) { listOf(LoginEvent.ReceiveLogin("LINE"), failed) }.flatten(), events)
        assertEquals(List(2) { -1 }, gameResults().map { it.getInt("ret") })
        assertNull(LoginManager.currentLoginChannel)
    }

    @Test
    fun requestWhileLoginRunsIsDropped() {
        start()
        gameAsksLogin()
        // This request arrives while the first waits for LINE's answer and gives no event.
        gameAsksLogin()
        assertEquals(listOf<LoginEvent>(LoginEvent.ReceiveLogin("LINE")), events)
        lineAnswers(lineResult())
        // Nothing was launched for the dropped request, and the game gets one result.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(1, gameResults().size)
    }

    @Test
    fun lineFailureAndMissingUserIdFail() {
        start()
        // Each pair is a LINE answer and the failure message it must give; each failure has to end
        // the login so the next request starts fresh.
        val answers = listOf(
            lineResult(result = "CANCEL") to "line Login is unSuccess",
            lineResult(userId = null) to "get userId failed"
        )
        answers.forEach { (data, message) ->
            gameAsksLogin()
            lineAnswers(data)
            assertEquals(LoginEvent.LoginFailed("LINE", message), events.last())
        }
        assertEquals(List(2) { -1 }, gameResults().map { it.getInt("ret") })
    }
}
