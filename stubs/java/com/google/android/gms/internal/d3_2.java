// Stand-in for Firebase Auth's user: token, user info and profile data (not served).
package com.google.android.gms.internal;

import com.google.firebase.auth.api.model.GetTokenResponse;

import java.util.List;

public class d3_2 {
    public GetTokenResponse a;
    public final UserInfo b;
    public List<String> d;
    public Object g;

    public d3_2(String uid, GetTokenResponse token) {
        this.b = new UserInfo(uid);
        this.a = token;
    }

    public void g(GetTokenResponse token) {
        this.a = token;
    }

    public void h(List<String> providerData) {
        this.d = providerData;
    }

    public static final class UserInfo {
        public final String a;

        public UserInfo(String uid) {
            this.a = uid;
        }
    }
}
