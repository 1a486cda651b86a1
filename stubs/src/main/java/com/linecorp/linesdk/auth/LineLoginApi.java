/*
 * Stand-in for the LINE SDK's login API (the LINE SDK is not served; sign-in is not rebuilt). The
 * login intent asks LINE's login activity for the channel and scopes; LINE answers with an intent
 * that holds EXTRA_RESULT ("SUCCESS" or another code), EXTRA_USER_ID and EXTRA_ACCESS_TOKEN.
 */
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

public final class LineLoginApi {
    public static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.scopes) {
            scopes.add(scope.code);
        }
        return new Intent(ACTION_LOGIN)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putStringArrayListExtra(EXTRA_SCOPES, scopes);
    }

    /**
     * A null intent throws here, while the LINE SDK returns an internal-error result.
     */
    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        String userId = data.getStringExtra(EXTRA_USER_ID);
        String accessToken = data.getStringExtra(EXTRA_ACCESS_TOKEN);
        return new LineLoginResult(
                "SUCCESS".equals(data.getStringExtra(EXTRA_RESULT)),
                userId == null ? null : new LineLoginResult.LineProfile(userId),
                accessToken == null ? null : new LineLoginResult.LineCredential(accessToken));
    }
}
