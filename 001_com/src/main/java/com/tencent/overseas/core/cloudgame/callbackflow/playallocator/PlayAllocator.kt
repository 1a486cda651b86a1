/*
 * Wraps the GmCgPlayAllocator listener API in a cold Flow: collecting it registers a listener,
 * starts allocation and turns callbacks into AllocateDeviceEvent values. Queue updates, the ready
 * device and errors each become an event and an analytics report. The flow never closes itself
 * after Complete or Fail; the collector must cancel it, which clears the listener.
 */
package com.tencent.overseas.core.cloudgame.callbackflow.playallocator

import com.tencent.gamematrix.gmcg.api.GmCgError
import com.tencent.gamematrix.gmcg.api.GmCgPlayAllocator
import com.tencent.gamematrix.gmcg.api.GmCgPlayAllocatorListener
import com.tencent.gamematrix.gmcg.api.model.GmCgAllocateDeviceInfo
import com.tencent.overseas.core.cloudgame.util.compactErrMsg
import com.tencent.overseas.core.model.cloudgame.QueueInfo
import com.tencent.overseas.core.util.analytics.McAnalytics
import com.tencent.overseas.core.util.log.McLogger

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun allocateDeviceCallbackFlow(gmCgPlayAllocator: GmCgPlayAllocator): Flow<AllocateDeviceEvent> = callbackFlow {
    
    val tag = "allocateDeviceCallbackFlow"
    
    McLogger.i(tag, "setPlayAllocatorListener")
    
    // Taken when collection begins, so durationTime covers listener setup plus the whole
    // allocation, e.g. begin 1000 and ready at 4500 reports 3500.
    val beginTimestamp = System.currentTimeMillis()
    
    gmCgPlayAllocator.setPlayAllocatorListener(object : GmCgPlayAllocatorListener {
        
        override fun onGmCgAllocatorUpdate(
            allocateDeviceState: Int,
            firstUpdate: Boolean,
            gmCgAllocateDeviceInfo: GmCgAllocateDeviceInfo?
        ) {
            McLogger.i(tag, "allocateDeviceState: $allocateDeviceState")
            
            // Updates without device info are logged but produce no event.
            if (gmCgAllocateDeviceInfo == null) {
                return
            }
            
            // 3: device is ready
            if (allocateDeviceState == 3) {
                McLogger.i(tag, "AllocateDevice, Ready")
                // A ready state lacking mCgDeviceInfo emits nothing, so the collector keeps
                // waiting.
                gmCgAllocateDeviceInfo.mCgDeviceInfo?.let {
                    McLogger.i(tag, "allocate deviceID: ${it.deviceID}")
                    
                    val endTimestamp = System.currentTimeMillis()
                    val durationTime = endTimestamp - beginTimestamp
                    McLogger.i(tag, "durationTime:$durationTime")
                    
                    val props = hashMapOf<String, String?>()
                    props["durationTime"] = durationTime.toString()
                    props["deviceId"] = it.deviceID
                    
                    McAnalytics.reportEvent("mc_device_alloc_success", props as HashMap<String, String>)
                    
                    trySend(AllocateDeviceEvent.Complete(it))
                }
            } else {
                // Any other state is treated as queuing; only updates carrying queue info are
                // forwarded, passing pWaitNum, pWaitPos and pWaitSec in that order.
                gmCgAllocateDeviceInfo.mCgPlayQueueInfo?.let {
                    McLogger.i(tag, "Queue waitPos: ${it.pWaitPos}")
                    
                    McAnalytics.reportEvent("mc_device_alloc_queue")
                    trySend(
                        AllocateDeviceEvent.UpdateQueue(
                            QueueInfo(
                                it.pWaitNum,
                                it.pWaitPos,
                                it.pWaitSec
                            )
                        )
                    )
                }
            }
        }
        
        override fun onGmCgAllocatorError(gmCgError: GmCgError) {
            
            val props = hashMapOf<String, String?>()
            props["errCode"] = gmCgError.errorCode.toString()
            props["subErrorCode"] = gmCgError.subErrorCode.toString()
            // Null messages become empty strings so the report never carries a null message.
            props["errorMsg"] = gmCgError.errorMsg ?: ""
            props["subErrorMsg"] = gmCgError.subErrorMsg ?: ""
            
            McAnalytics.reportEvent("mc_error_device_alloc", props as HashMap<String, String>)
            
            McLogger.i(tag, "sdkAllocateDevice fail:${gmCgError.compactErrMsg()}")
            
            // trySend does not suspend, so the callback thread is never blocked; the error code
            // and compact message reach the collector as Fail.
            trySend(
                AllocateDeviceEvent.Fail(
                    gmCgError.errorCode,
                    gmCgError.compactErrMsg()
                )
            )
        }
    })
    
    McLogger.i(tag, "start to allocate")
    
    // The listener is registered first, so no update from this call can be missed.
    gmCgPlayAllocator.startAllocate()
    
    awaitClose {
        McLogger.i(tag, "awaitClose")
        // Removing the listener stops further callbacks from sending into the closed channel.
        gmCgPlayAllocator.setPlayAllocatorListener(null)
    }
}
