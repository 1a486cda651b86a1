/* Stand-in for the cloud-game SDK's device info (the SDK is not served). */
package com.tencent.gamematrix.gmcg.api.model;

public class GmCgDeviceInfo {
    public final String deviceID;

    public GmCgDeviceInfo(String deviceID) {
        this.deviceID = deviceID;
    }
}
