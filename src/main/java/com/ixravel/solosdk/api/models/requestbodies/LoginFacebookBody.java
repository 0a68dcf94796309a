/*
 * Sends a provider number and a sign-in token under the provider and access-token keys. The
 * provider is a primitive int, so it is always present in the JSON. The token string is stored
 * unchanged.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in with a Facebook token.
 */
public class LoginFacebookBody {

    @SerializedName("provider")
    @Expose
    private int provider;

    @SerializedName("access-token")
    @Expose
    private String accessToken;

    public LoginFacebookBody(int provider, String accessToken) {
        this.provider = provider;
        this.accessToken = accessToken;
    }

    public int getProvider() {
        return provider;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
