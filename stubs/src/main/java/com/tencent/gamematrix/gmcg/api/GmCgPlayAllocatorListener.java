/* Stand-in for the cloud-game SDK's allocator listener (the SDK is not served). */
package com.tencent.gamematrix.gmcg.api;

import com.tencent.gamematrix.gmcg.api.model.GmCgAllocateDeviceInfo;

public interface GmCgPlayAllocatorListener {
    void onGmCgAllocatorUpdate(int allocateDeviceState, boolean firstUpdate, GmCgAllocateDeviceInfo gmCgAllocateDeviceInfo);

    void onGmCgAllocatorError(GmCgError gmCgError);
}
