package com.tencent.overseas.core.model.cloudgame

/**
 * The allocation queue: how many wait, this player's place and the expected wait in seconds.
 */
data class QueueInfo(
    val waitNum: Int,
    val waitPos: Int,
    val waitSec: Int
)
