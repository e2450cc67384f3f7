// Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public final class GoogleSignInAccount {

    /** The stand-in's one local account. */
    static final String LOCAL_EMAIL = "local.account@localhost";

    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
