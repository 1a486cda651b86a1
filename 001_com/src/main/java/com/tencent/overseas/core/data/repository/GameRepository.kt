/*
 * The game data the screen uses. Each call answers with Either an McError on the left or its
 * domain result on the right, so callers branch with fold, onRight or getOrNull instead of
 * catching.
 */
package com.tencent.overseas.core.data.repository

import arrow.core.Either
import com.tencent.overseas.core.model.data.ActivityItem
import com.tencent.overseas.core.model.data.Game
import com.tencent.overseas.core.model.data.TransferActivityInfo
import com.tencent.overseas.core.model.data.WholeInitInfo
import com.tencent.overseas.core.model.error.McError

interface GameRepository {
    suspend fun getGames(): Either<McError, List<Game>>

    suspend fun getGameActivities(
        gameId: String,
        languageKey: String,
        deviceId: String,
        tokenKey: String?,
    ): Either<McError, List<ActivityItem>>

    suspend fun getTransferActivityInfo(
        gameId: String,
        languageKey: String,
        openid: String,
        deviceId: String,
        tokenKey: String?,
    ): Either<McError, TransferActivityInfo>

    /**
     * soc, socAlias and model describe the device; MainActivity passes Build.HARDWARE, Build.BOARD
     * and Build.MODEL with a null tokenKey.
     */
    suspend fun getWholeInitInfo(
        tokenKey: String?,
        gameId: String,
        languageKey: String?,
        soc: String,
        socAlias: String,
        model: String
    ): Either<McError, WholeInitInfo>
}
