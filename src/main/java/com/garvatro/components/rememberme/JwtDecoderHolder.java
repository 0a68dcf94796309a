/*
 * Holds one shared JWTDecoder_Factory, created when this class is first initialized.
 */
package com.garvatro.components.rememberme;

import com.garvatro.components.rememberme.utils.JWTDecoder_Factory;

public abstract class JwtDecoderHolder {

    public static final JWTDecoder_Factory jwtDecoderFactory = new JWTDecoder_Factory();
}
