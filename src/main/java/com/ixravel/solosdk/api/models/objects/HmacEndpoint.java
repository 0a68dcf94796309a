package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One endpoint of the application's "hmac-endpoints" whose requests must carry the HMAC headers: its
 * HTTP method and path (HmacHeaderInterceptor compares both, ignoring case).
 */
public class HmacEndpoint implements Serializable {
    @SerializedName("method")
    private String method;
    @SerializedName("path")
    private String path;

    public String getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }
}
