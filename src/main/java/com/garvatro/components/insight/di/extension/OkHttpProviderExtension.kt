/*
 * Adds an application interceptor to an OkHttpClient builder, which rewrites each outgoing request
 * so it carries the SDK's User-Agent value.
 */
package com.garvatro.components.insight.di.extension

import com.garvatro.components.interfaces.utils.Constants
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Each time the extension is applied, a separate interceptor instance is created.
 */
private fun userAgentInterceptor(): Interceptor = Interceptor {
    chain -> addUserAgentHeader(chain)
}

// Rebuilds the outgoing request with the SDK's User-Agent header and proceeds with it.
private fun addUserAgentHeader(chain: Interceptor.Chain): Response {
    val requestBuilder = chain.request().newBuilder()
    // header() replaces any existing User-Agent rather than adding a second value.
    requestBuilder.header("User-Agent", Constants.HEADER_USER_AGENT_VALUE)
    return chain.proceed(requestBuilder.build())
}

/**
 * Returns the same builder so configuration calls can be chained.
 */
internal fun OkHttpClient.Builder.addUserAgentInterceptor(): OkHttpClient.Builder {
    addInterceptor(userAgentInterceptor())
    return this
}
