/*
 * The steps of one device allocation as MainActivity reads them: queue updates, then either the
 * allocated device or a failure code and message.
 */
package com.tencent.overseas.core.cloudgame.callbackflow.playallocator

import com.tencent.gamematrix.gmcg.api.model.GmCgDeviceInfo
import com.tencent.overseas.core.model.cloudgame.QueueInfo

sealed class AllocateDeviceEvent {
    data class Complete(val deviceInfo: GmCgDeviceInfo) : AllocateDeviceEvent()

    data class UpdateQueue(val queueInfo: QueueInfo) : AllocateDeviceEvent()

    data class Fail(val code: Int, val message: String) : AllocateDeviceEvent()
}
