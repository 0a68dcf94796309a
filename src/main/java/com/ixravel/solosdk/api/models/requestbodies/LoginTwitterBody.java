/*
 * Sends a provider number, a token and the token's secret as three keys of one JSON object. The
 * provider, being a primitive int, is always written. All three values are fixed at construction.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in with a Twitter token and secret.
 */
public class LoginTwitterBody {

    @SerializedName("provider")
    @Expose
    private int provider;

    @SerializedName("access-token")
    @Expose
    private String accessToken;

    /**
     * The secret goes under its own access-token-secret key beside the token. Passing the two
     * strings in the wrong order would still compile but would swap them on the wire.
     */
    @SerializedName("access-token-secret")
    @Expose
    private String accessTokenSecret;

    public LoginTwitterBody(int provider, String accessToken, String accessTokenSecret) {
        this.provider = provider;
        this.accessToken = accessToken;
        this.accessTokenSecret = accessTokenSecret;
    }

    public int getProvider() {
        return provider;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenSecret() {
        return accessTokenSecret;
    }
}
