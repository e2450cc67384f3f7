// Stand-in for Google Sign-In's GoogleSignInOptions: records what is asked for; the stand-in grants it all.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GoogleSignInOptions {

    /**
     * Here the default carries no scopes and no email request, unlike the library's default, which
     * asks for the user's ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, new ArrayList<>());

    private final boolean requestEmail;
    private final List<Scope> scopes;

    private GoogleSignInOptions(boolean requestEmail, List<Scope> scopes) {
        this.requestEmail = requestEmail;
        this.scopes = scopes;
    }

    public static final class Builder {
        private boolean requestEmail;
        private final List<Scope> scopes;

        public Builder(GoogleSignInOptions options) {
            requestEmail = options.requestEmail;
            scopes = new ArrayList<>(options.scopes);
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail, new ArrayList<>(scopes));
        }
    }
}
