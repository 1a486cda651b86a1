/*
 * Serves game data to the domain layer. The game list comes from one built-in Game entry and makes
 * no network call, while activities, transfer info and whole init info are fetched through
 * ApiService on the IO dispatcher. Each remote call runs inside Either.catch, so anything thrown
 * becomes a Left that is logged and then converted to McError by mcErrorMapper. Whole init info
 * also branches on the response code, re-parses the untyped payload into WholeInitInfoResponse,
 * and reports analytics events for each failure kind and for success with its elapsed time.
 */
package com.tencent.overseas.core.data.repository.impl

import arrow.core.Either
import arrow.core.raise.either
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tencent.overseas.core.data.mapper.McErrorMapper
import com.tencent.overseas.core.data.model.WholeInitInfoResponse
import com.tencent.overseas.core.data.remote.ApiService
import com.tencent.overseas.core.data.remote.NetEnv
import com.tencent.overseas.core.data.repository.GameRepository
import com.tencent.overseas.core.model.data.ActivityItem
import com.tencent.overseas.core.model.data.Game
import com.tencent.overseas.core.model.data.TransferActivityInfo
import com.tencent.overseas.core.model.data.WholeInitInfo
import com.tencent.overseas.core.model.error.McError
import com.tencent.overseas.core.util.analytics.McAnalytics
import com.tencent.overseas.core.util.log.McLogger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val netEnv: NetEnv,
    private val mcErrorMapper: McErrorMapper,
) : GameRepository {
    private val tag = GameRepositoryImpl::class.simpleName

    /**
     * Fixed entry placed first in getGames; its values are constants in code and are not loaded
     * from any source.
     */
    private val localGame = Game(
        gameid = "5l9l2k",
        platId = "YOUR_PLAT_ID",
        osType = 5,
        token = "local-config",
        casHost = "https://sg.cloudgame.qcloud.com"
    )

    /**
     * Nothing in this block raises, so the result is always Right; because getFakeGames is empty,
     * the list holds just localGame.
     */
    override suspend fun getGames(): Either<McError, List<Game>> = either {
        mutableListOf(localGame) + getFakeGames()
    }

    override suspend fun getGameActivities(
        gameId: String,
        languageKey: String,
        deviceId: String,
        tokenKey: String?,
    ): Either<McError, List<ActivityItem>> = withContext(Dispatchers.IO) {
        Either.catch {
            apiService.getGameActivities(gameId, languageKey, deviceId, tokenKey).data.toDomain()
        }.onLeft {
            McLogger.i(tag, "getGameActivities error: $it")
        }.mapLeft(mcErrorMapper)
    }

    override suspend fun getTransferActivityInfo(
        gameId: String,
        languageKey: String,
        openid: String,
        deviceId: String,
        tokenKey: String?,
    ): Either<McError, TransferActivityInfo> = withContext(Dispatchers.IO) {
        Either.catch {
            apiService.getTransferActivities(gameId, languageKey, openid, deviceId, tokenKey).data.toDomain(languageKey)
        }.onLeft {
            McLogger.i(tag, "getTransferActivityInfo error: $it")
        }.mapLeft(mcErrorMapper)
    }

    override suspend fun getWholeInitInfo(
        tokenKey: String?,
        gameId: String,
        languageKey: String?,
        soc: String,
        socAlias: String,
        model: String
    ): Either<McError, WholeInitInfo> = withContext(Dispatchers.IO) {
        // The start time is taken before the request, so the success duration covers both network
        // time and parsing.
        val startTime = System.currentTimeMillis()
        Either.catch {
            apiService.getWholeInitInfo(
                gameId,
                languageKey,
                "com.proximabeta.nikke.cloud",
                "1.0.1",
                soc,
                socAlias,
                model,
                tokenKey.orEmpty(),
            ).let {
                // Codes 0 and 50001 are parsed the same way. Code 50008 yields GameForbidden and
                // any other code yields NetworkError; each is thrown and so caught into the Left.
                when (it.code) {
                    0, 50001 -> {
                        // Re-serialize the untyped payload and parse it as the typed response
                        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        // A new Moshi is built on every call. fromJson returns null for a JSON
                        // null payload, which becomes RemoteJsonInfoError, while malformed JSON
                        // throws and is caught like any other error.
                        val json: String = moshi.adapter(Any::class.java).toJson(it.data)
                        val wholeInitInfoResponse = moshi.adapter(WholeInitInfoResponse::class.java).fromJson(json)
                        wholeInitInfoResponse?.toDomain(languageKey)
                            ?: run {
                                McAnalytics.reportEvent("mc_error_mc_get_wholegameinfo_wrongjson")
                                throw McError.RemoteJsonInfoError
                            }
                    }
                    50008 -> {
                        McAnalytics.reportEvent("mc_error_mc_get_wholegameinfo_forbidden")
                        throw McError.GameForbidden
                    }
                    else -> {
                        McAnalytics.reportEvent("mc_error_mc_get_wholegameinfo_network")
                        throw McError.NetworkError
                    }
                }
            }
        }.onLeft {
            McLogger.i(tag, "getWholeInitInfo error: $it")
            // This event is reported for every failure, on top of any specific event sent before
            // the throw; e.g. code 50008 produces both the forbidden event and the failed event.
            val info = hashMapOf(
                "errorMsg" to it.toString(),
                "baseUrl" to netEnv.baseUrl
            )
            McAnalytics.reportEvent("mc_error_mc_get_wholegameinfo_failed", info)
        }.onRight {
            McLogger.i(tag, "getWholeInitInfo: $it")
            // changedGame is checked before offline, so a changed game whose info is also offline
            // reports only changegame. Duration and success are reported only when neither holds,
            // yet the result stays Right in all three cases.
            if (it.changedGame != null) {
                McAnalytics.reportEvent("mc_error_mc_get_wholegameinfo_changegame")
            } else if (it.gameInfo.isOffline()) {
                McAnalytics.reportEvent("mc_error_mc_get_wholegameinfo_offline")
            } else {
                val durationTime = (System.currentTimeMillis() - startTime).also { t ->
                    McLogger.i(tag, "durationTime:$t")
                }
                val info = hashMapOf(
                    "durationTime" to durationTime.toString(),
                    "baseUrl" to netEnv.baseUrl
                )
                McAnalytics.reportEvent("mc_get_wholegameinfo_success", info)
            }
        }.mapLeft(mcErrorMapper)
    }

    /**
     * Returns a new empty list, so getGames adds nothing after localGame.
     */
    private fun getFakeGames(): List<Game> {
        return mutableListOf()
    }
}
