/*
 * Stand-in for the INTL SDK (not served): analytics and sign-in, which are not rebuilt. Each
 * analytics report goes to android.util.Log under the tag INTLSDK, so runs and tests see what
 * reached it; a login gives the account's openid, or null when the channel's token is missing.
 */
package com.intlgame.api;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public final class INTLSDK {
    private static final String TAG = "INTLSDK";

    public static final class Analytics {
        public static void reportEvent(String eventName, Map<String, String> params, String channel, String extraJson) {
            Log.i(TAG, "reportEvent " + eventName + " " + params + " channel=" + channel + " extra=" + extraJson);
        }

        public static void reportRevenue(String eventName, Map<String, String> params, String currency,
                String revenueValue, String channel, String extraJson) {
            Log.i(TAG, "reportRevenue " + eventName + " " + params + " " + currency + " " + revenueValue
                    + " channel=" + channel + " extra=" + extraJson);
        }
    }

    public static final class Auth {
        public static String login(String channel, String userId, String extraParam) {
            if (userId.isEmpty() || extraParam.isEmpty()) {
                return null;
            }
            byte[] account = (channel + ":" + userId).getBytes(StandardCharsets.UTF_8);
            return UUID.nameUUIDFromBytes(account).toString();
        }
    }
}
