package com.garvatro.components.rememberme.utils

/**
 * The remember-me component's JWT encoder, as its DI factory (JWTTokenEncoder_Factory, one shared
 * factory in JwtTokenEncoderHolder) builds it: a new encoder per request, with no state.
 */
class JWTTokenEncoder
