/*
 * Declares the backend's three GET calls. ApiService delegates GameApi to the implementation
 * Retrofit generates, so each call uses that Retrofit's base URL, client and converters. Every
 * parameter becomes a query parameter, and a null tokenKey is left out of the URL.
 */
package com.tencent.overseas.core.data.remote

import com.tencent.overseas.core.data.model.ActivitiesResponse
import com.tencent.overseas.core.data.model.BaseResponse
import com.tencent.overseas.core.data.model.TransferActivityResponse
import com.tencent.overseas.core.data.model.UntypedResponse
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's API, served by the Retrofit it is built from.
 */
class ApiService(retrofit: Retrofit) : GameApi by retrofit.create(GameApi::class.java)

interface GameApi {
    @GET("game/activities")
    suspend fun getGameActivities(
        @Query("gameId") gameId: String,
        @Query("languageKey") languageKey: String,
        @Query("deviceId") deviceId: String,
        @Query("tokenKey") tokenKey: String?,
    ): BaseResponse<ActivitiesResponse>

    /**
     * Needs the player's openid in addition to the fields that the activities call takes.
     */
    @GET("game/transfer-activities")
    suspend fun getTransferActivities(
        @Query("gameId") gameId: String,
        @Query("languageKey") languageKey: String,
        @Query("openid") openid: String,
        @Query("deviceId") deviceId: String,
        @Query("tokenKey") tokenKey: String?,
    ): BaseResponse<TransferActivityResponse>

    /**
     * Unlike the other two calls, this one returns the untyped envelope, whose data may be null,
     * and its tokenKey is not nullable.
     */
    @GET("game/whole-init-info")
    suspend fun getWholeInitInfo(
        @Query("gameId") gameId: String,
        @Query("languageKey") languageKey: String?,
        @Query("packageName") packageName: String,
        @Query("version") version: String,
        @Query("soc") soc: String,
        @Query("socAlias") socAlias: String,
        @Query("model") model: String,
        @Query("tokenKey") tokenKey: String,
    ): UntypedResponse
}
