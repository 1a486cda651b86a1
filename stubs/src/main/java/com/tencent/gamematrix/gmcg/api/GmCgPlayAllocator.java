/*
 * Stand-in for the cloud-game SDK's device allocator (the SDK is not served). The allocation service
 * and its devices are not rebuilt: it serves one request from the queue and the free devices it is
 * given, one report a second on the main looper: accepted (state 1, no info yet), each queue
 * position (state 2), then the device (state 3), or an error when no device is free.
 */
package com.tencent.gamematrix.gmcg.api;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gamematrix.gmcg.api.model.GmCgAllocateDeviceInfo;
import com.tencent.gamematrix.gmcg.api.model.GmCgDeviceInfo;
import com.tencent.gamematrix.gmcg.api.model.GmCgPlayQueueInfo;

import java.util.List;

public class GmCgPlayAllocator {
    public static final int ERROR_NO_DEVICE = 20001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int playersAhead;
    private final int secondsPerPlayer;
    private final List<String> freeDeviceIds;
    private GmCgPlayAllocatorListener listener;

    public GmCgPlayAllocator(int playersAhead, int secondsPerPlayer, List<String> freeDeviceIds) {
        this.playersAhead = playersAhead;
        this.secondsPerPlayer = secondsPerPlayer;
        this.freeDeviceIds = freeDeviceIds;
    }

    public void setPlayAllocatorListener(GmCgPlayAllocatorListener listener) {
        this.listener = listener;
    }

    public void startAllocate() {
        report(0, () -> listener.onGmCgAllocatorUpdate(1, true, null));
        for (int step = 1; step <= playersAhead; step++) {
            int waitPos = playersAhead - step + 1;
            GmCgPlayQueueInfo queue = new GmCgPlayQueueInfo(playersAhead, waitPos, waitPos * secondsPerPlayer);
            report(step, () -> listener.onGmCgAllocatorUpdate(2, false, new GmCgAllocateDeviceInfo(null, queue)));
        }
        report(playersAhead + 1, () -> {
            if (freeDeviceIds.isEmpty()) {
                listener.onGmCgAllocatorError(new GmCgError(ERROR_NO_DEVICE, 0, "no free device", null));
            } else {
                GmCgDeviceInfo device = new GmCgDeviceInfo(freeDeviceIds.remove(0));
                listener.onGmCgAllocatorUpdate(3, false, new GmCgAllocateDeviceInfo(device, null));
            }
        });
    }

    // A detached listener gets no more reports.
    private void report(int second, Runnable call) {
        handler.postDelayed(() -> {
            if (listener != null) {
                call.run();
            }
        }, second * 1000L);
    }
}
