/*
 * A game as the backend lists it; its gameid keys the later calls.
 */
package com.tencent.overseas.core.model.data

data class Game(
    val gameid: String,
    val platId: String,
    val osType: Int,
    val token: String,
    val casHost: String
)
