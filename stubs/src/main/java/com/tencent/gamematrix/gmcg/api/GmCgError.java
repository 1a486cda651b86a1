/* Stand-in for the cloud-game SDK's error report (the SDK is not served): its codes and messages. */
package com.tencent.gamematrix.gmcg.api;

public class GmCgError {
    public final int errorCode;
    public final int subErrorCode;
    public final String errorMsg;
    public final String subErrorMsg;

    public GmCgError(int errorCode, int subErrorCode, String errorMsg, String subErrorMsg) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.errorMsg = errorMsg;
        this.subErrorMsg = subErrorMsg;
    }
}
