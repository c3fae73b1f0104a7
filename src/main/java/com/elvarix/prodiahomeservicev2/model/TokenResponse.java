/*
 * Gson target whose RESPONSE1 array becomes the list of Token entries.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TokenResponse implements Serializable {

    @SerializedName("RESPONSE1")
    public ArrayList<Token> tokenResponse;

    public ArrayList<Token> getTokenResponse() {
        // Returns a new empty list when RESPONSE1 was absent, so callers can check isEmpty before
        // reading the first token.
        return tokenResponse == null ? new ArrayList<>() : tokenResponse;
    }

    public void setTokenResponse(ArrayList<Token> tokenResponse) {
        this.tokenResponse = tokenResponse;
    }
}
