/* Stand-in for the cloud-game SDK's queue info (the SDK is not served): queue length, place, wait. */
package com.tencent.gamematrix.gmcg.api.model;

public class GmCgPlayQueueInfo {
    public final int pWaitNum;
    public final int pWaitPos;
    public final int pWaitSec;

    public GmCgPlayQueueInfo(int pWaitNum, int pWaitPos, int pWaitSec) {
        this.pWaitNum = pWaitNum;
        this.pWaitPos = pWaitPos;
        this.pWaitSec = pWaitSec;
    }
}
