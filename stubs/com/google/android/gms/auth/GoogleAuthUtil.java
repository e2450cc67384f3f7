// Stand-in for Google Play services' token service: the signed-in local account gets a local token.
package com.google.android.gms.auth;

import android.content.Context;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) {
        return "local-token:" + accountName;
    }

    public static void clearToken(Context context, String token) {
    }
}
