package com.garvatro.components.insight.di.extension

import com.garvatro.components.interfaces.utils.Constants
import sk.G_2
import sk.s_2
import sk.t_2
import sk.y_2
import xk.f_2

private fun userAgentInterceptor(): t_2 = t_2 {
    chain -> addUserAgentHeader(chain)
}

// Rebuilds the outgoing request with the SDK's User-Agent header and proceeds with it.
private fun addUserAgentHeader(chain: s_2): G_2 {
    // The cast throws ClassCastException if the chain is not an f_2.
    val realChain = chain as f_2
    val requestBuilder = realChain.e.a()
    requestBuilder.G("User-Agent", Constants.HEADER_USER_AGENT_VALUE)
    return realChain.b(requestBuilder.q())
}

/**
 * Returns the same receiver so further builder calls can be chained.
 */
internal fun y_2.addUserAgentInterceptor(): y_2 {
    a(userAgentInterceptor())
    return this
}
