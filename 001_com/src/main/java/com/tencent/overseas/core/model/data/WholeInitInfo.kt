package com.tencent.overseas.core.model.data

/**
 * A game's start information; changedGame is set when another game takes its place.
 */
data class WholeInitInfo(
    val gameInfo: GameInfo,
    val changedGame: Game?
)

data class GameInfo(
    val gameId: String,
    val name: String,
    val status: Int
) {
    /**
     * Only status 0 counts as offline; any other value is not offline.
     */
    fun isOffline(): Boolean = status == STATUS_OFFLINE

    companion object {
        const val STATUS_OFFLINE = 0
    }
}
