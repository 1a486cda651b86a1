/* Stand-in for the cloud-game SDK's allocation report (the SDK is not served): the device or the queue. */
package com.tencent.gamematrix.gmcg.api.model;

public class GmCgAllocateDeviceInfo {
    public final GmCgDeviceInfo mCgDeviceInfo;
    public final GmCgPlayQueueInfo mCgPlayQueueInfo;

    public GmCgAllocateDeviceInfo(GmCgDeviceInfo mCgDeviceInfo, GmCgPlayQueueInfo mCgPlayQueueInfo) {
        this.mCgDeviceInfo = mCgDeviceInfo;
        this.mCgPlayQueueInfo = mCgPlayQueueInfo;
    }
}
