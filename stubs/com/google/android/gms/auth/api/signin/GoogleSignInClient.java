// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in screen signs in a local account at once.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public final class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class);
    }
}
