// Stand-in for Firebase Auth's user store: kept in memory here (not served).
package com.google.android.gms.internal;

import android.content.Context;

import com.google.firebase.auth.api.model.GetTokenResponse;

/**
 * Keeps the user and token only in memory here, while Firebase Auth stores them in shared
 * preferences.
 */
public class e3_2 {
    public final Context context;
    public final String appName;
    public d3_2 user;
    public GetTokenResponse token;

    public e3_2(Context context, String appName, Object clock) {
        this.context = context;
        this.appName = appName;
    }

    public d3_2 c() {
        return user;
    }

    public GetTokenResponse f(d3_2 forUser) {
        return forUser == user ? token : null;
    }

    public void b(d3_2 forUser, GetTokenResponse token) {
        this.user = forUser;
        this.token = token;
    }

    public void e(d3_2 user) {
        this.user = user;
    }
}
