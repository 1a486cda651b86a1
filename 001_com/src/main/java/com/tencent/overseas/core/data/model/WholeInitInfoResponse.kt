package com.tencent.overseas.core.data.model

import com.tencent.overseas.core.model.data.Game
import com.tencent.overseas.core.model.data.GameInfo
import com.tencent.overseas.core.model.data.WholeInitInfo

/**
 * Everything a game needs at start: its info, with its name in every language (English stands in
 * for a missing one), and the game that replaces it, if any.
 */
data class WholeInitInfoResponse(
    val gameInfo: GameInfoResponse,
    val changedGame: Game?
) {
    /**
     * With names {"en": "A", "fr": "B"}, "fr" gives B, while "de" and null both give A; a map
     * without "en" makes getValue throw.
     */
    fun toDomain(languageKey: String?): WholeInitInfo = WholeInitInfo(
        gameInfo = GameInfo(
            gameInfo.gameId,
            gameInfo.names[languageKey] ?: gameInfo.names.getValue("en"),
            gameInfo.status
        ),
        changedGame = changedGame
    )
}

data class GameInfoResponse(
    val gameId: String,
    val names: Map<String, String>,
    val status: Int
)
