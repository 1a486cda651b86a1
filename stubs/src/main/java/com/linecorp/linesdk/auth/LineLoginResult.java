/* Stand-in for the LINE SDK's login result (the LINE SDK is not served): profile and credential. */
package com.linecorp.linesdk.auth;

/**
 * Login outcome: success flag, profile and token credential; LineLoginApi leaves either null when
 * its intent extra is missing.
 */
public final class LineLoginResult {
    public final boolean isSuccess;
    public final LineProfile lineProfile;
    public final LineCredential lineCredential;

    LineLoginResult(boolean isSuccess, LineProfile lineProfile, LineCredential lineCredential) {
        this.isSuccess = isSuccess;
        this.lineProfile = lineProfile;
        this.lineCredential = lineCredential;
    }

    public static final class LineProfile {
        public final String userId;

        LineProfile(String userId) {
            this.userId = userId;
        }
    }

    public static final class LineCredential {
        public final LineAccessToken accessToken;

        LineCredential(String tokenString) {
            this.accessToken = new LineAccessToken(tokenString);
        }
    }

    public static final class LineAccessToken {
        public final String tokenString;

        LineAccessToken(String tokenString) {
            this.tokenString = tokenString;
        }
    }
}
