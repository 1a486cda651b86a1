/*
 * Drives MainActivity end to end under Robolectric. The backend server answers its HTTP calls, the
 * main looper's clock is stepped so the allocation queue moves, and the test itself speaks for the
 * game over the play session and answers the LINE login intent. Every matched screen is printed.
 */
package com.tencent.overseas

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import backend.BackendServer
import com.linecorp.linesdk.auth.LineLoginApi
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the program as the host does, with the backend stand-in on the app's setting (port 8089),
 * and prints each screen: the README's start command runs this test. The test plays the cloud game
 * and the LINE app.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The empty rule launches nothing itself; ActivityScenario starts the activity, and the rule
     * finds its compose content.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    /** The screen's texts, and its images by their descriptions. */
    private fun screen() = composeRule.onAllNodes(hasText("", true) or hasContentDescription("", true))
        .fetchSemanticsNodes().joinToString("\n") {
            // Nodes that carry text show their text; the others matched by description appear as
            // "[image: …]", e.g. the transfer activity's picture.
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString()
                ?: "[image: ${it.config[SemanticsProperties.ContentDescription].joinToString()}]"
        }

    private fun waitFor(text: String) {
        // Polls the screen for up to 10 s and throws on timeout, so a missing text fails the test
        // here.
        composeRule.waitUntil(10_000) { text in screen() }
        println("--- screen ---\n${screen()}")
    }

    /**
     * Advances the paused main looper by the given seconds and runs the tasks that come due, which
     * lets the allocation queue take its next step.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun startJoinsGameDataDeviceAndLogin() {
        // Stopped in finally, so the port is freed even when an assertion fails.
        val backend = BackendServer.start(8089)
        try {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                waitFor("Transfer activity: Bring your save") // loaded after the whole init info
                assertTrue("Game 5l9l2k: Star Trails" in screen())
                idleFor(1)
                waitFor("Queue: 2 of 2, about 30 s")
                idleFor(1)
                waitFor("Queue: 1 of 2, about 15 s")
                idleFor(1)
                waitFor("Device: cloud-device-1, play session open")

                scenario.onActivity { activity ->
                    activity.playSession!!.gameSend("""{"type":"login","channel":"line"}""")
                    // The login launcher registered in onCreate has started the LINE login intent.
                    val lineLogin = shadowOf(activity).nextStartedActivityForResult
                    assertEquals(LineLoginApi.ACTION_LOGIN, lineLogin.intent.action)
                    val lineAnswer = Intent().putExtra(LineLoginApi.EXTRA_RESULT, "SUCCESS")
                        .putExtra(LineLoginApi.EXTRA_USER_ID, "line-user").putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "token")
                    // Delivers the answer to that registered launcher, as the LINE app would.
                    shadowOf(activity).receiveResult(lineLogin.intent, Activity.RESULT_OK, lineAnswer)
                    // single fails unless exactly one message went to the game: the login_result
                    // built by GameLoginUseCase.
                    val toGame = activity.playSession!!.gameReceived().single()
                    println("--- to the game ---\n$toGame")
                    assertTrue(toGame, """"ret":0""" in toGame && "openid" in toGame)
                }
                waitFor("ReceiveLogin(loginChannel=LINE)")
                // Moves the compose clock past the first snackbar so that the next queued event
                // can show.
                composeRule.mainClock.advanceTimeBy(5_000) // the snackbar's duration
                waitFor("LoginSuccess(loginChannel=LINE, userId=line-user")
            }
        } finally {
            backend.stop(0)
        }
    }
}
