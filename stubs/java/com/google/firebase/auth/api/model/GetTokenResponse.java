// Stand-in for Firebase Auth's token response: the access token (not served).
package com.google.firebase.auth.api.model;

public class GetTokenResponse {
    public final String c;

    public GetTokenResponse(String accessToken) {
        this.c = accessToken;
    }
}
