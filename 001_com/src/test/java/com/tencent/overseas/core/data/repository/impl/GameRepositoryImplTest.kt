/*
 * Runs GameRepository from the app's graph against BackendServer on a free local port, with the
 * graph's NetEnv.baseUrl pointed at it. The tests check the results for games, activities, the
 * transfer activity and whole init info. For each whole-init call they also check which analytics
 * event names were logged, in order. The server's codes turn into plain results, offline or
 * changed-game info, or McError values.
 */
package com.tencent.overseas.core.data.repository.impl

import arrow.core.Either
import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import com.tencent.overseas.core.data.repository.GameRepository
import com.tencent.overseas.core.model.data.ActivityItem
import com.tencent.overseas.core.model.data.Game
import com.tencent.overseas.core.model.data.GameInfo
import com.tencent.overseas.core.model.data.TransferActivityInfo
import com.tencent.overseas.core.model.data.WholeInitInfo
import com.tencent.overseas.core.model.error.McError
import com.tencent.overseas.di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The repository from the app's graph against the backend stand-in; values come from its games.json. */
@RunWith(RobolectricTestRunner::class)
class GameRepositoryImplTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var repository: GameRepository

    @Before
    fun setUp() {
        // The server builds its links from the request's Host header, so base is used both as
        // baseUrl and in the expected URLs.
        server = BackendServer.start(0)
        base = "http://localhost:${server.address.port}"
        val component = DaggerAppComponent.factory().create(RuntimeEnvironment.getApplication())
        component.netEnv().baseUrl = "$base/"
        repository = component.gameRepository()
    }

    @After
    fun tearDown() = server.stop(0)

    /** Gets a game's whole init info and checks the analytics events that the call reported. */
    private fun wholeInitInfo(gameId: String, vararg events: String, languageKey: String? = null) = runBlocking {
        repository.getWholeInitInfo("token1", gameId, languageKey, "soc1", "alias1", "model1")
    }.also {
        // Keeps only the event name of each reportEvent line; the list must match exactly, and the
        // log is cleared so the next call starts empty.
        val reported = ShadowLog.getLogsForTag("McAnalytics")
            .mapNotNull { Regex("""reportEvent called: \[null] (\w+),""").find(it.msg)?.groupValues?.get(1) }
        assertEquals(events.toList(), reported)
        ShadowLog.clear()
    }

    @Test
    fun gamesActivitiesAndTransferActivity() = runBlocking {
        // getOrNull()!! makes a Left fail the test.
        assertEquals("5l9l2k", repository.getGames().getOrNull()!!.first().gameid)
        assertEquals(
            Either.Right(listOf(ActivityItem("login7", "ログインボーナス", "$base/events/login7"))),
            repository.getGameActivities("5l9l2k", "ja", "device1", null)
        )
        assertEquals(
            Either.Right(TransferActivityInfo("データ引き継ぎ", "$base/static/transfer.png", "$base/events/transfer")),
            repository.getTransferActivityInfo("5l9l2k", "ja", "openid1", "device1", "token1")
        )
    }

    @Test
    fun wholeInitInfoParsesCodes0And50001AndReportsOfflineAndChangedGames() {
        val success = "mc_get_wholegameinfo_success"
        assertEquals(
            Either.Right(WholeInitInfo(GameInfo("5l9l2k", "スタートレイル", 1), null)),
            wholeInitInfo("5l9l2k", success, languageKey = "ja")
        )
        // Without languageKey, the name the app keeps from those returned is the English one.
        assertEquals(Either.Right(WholeInitInfo(GameInfo("beta2", "Star Trails Beta", 1), null)), wholeInitInfo("beta2", success))
        assertEquals(true, wholeInitInfo("off9", "mc_error_mc_get_wholegameinfo_offline").getOrNull()!!.gameInfo.isOffline())
        // casHost equals base because the server fills it from the request's host.
        assertEquals(
            Game("new7", "2", 5, "t-new7", base),
            wholeInitInfo("old7", "mc_error_mc_get_wholegameinfo_changegame").getOrNull()!!.changedGame
        )
    }

    @Test
    fun wholeInitInfoFailuresBecomeMcErrors() {
        val failed = "mc_error_mc_get_wholegameinfo_failed"
        // A failure logs its own event first and the general failed event after it.
        assertEquals(Either.Left(McError.GameForbidden), wholeInitInfo("ban3", "mc_error_mc_get_wholegameinfo_forbidden", failed))
        // nosuchgame is not in the data file, so the server answers with the file's
        // unknownGameCode and empty data.
        assertEquals(Either.Left(McError.NetworkError), wholeInitInfo("nosuchgame", "mc_error_mc_get_wholegameinfo_network", failed))
        // bad4 logs only the general event and gives RemoteJsonInfoError.
        assertEquals(Either.Left(McError.RemoteJsonInfoError), wholeInitInfo("bad4", failed))
    }
}
