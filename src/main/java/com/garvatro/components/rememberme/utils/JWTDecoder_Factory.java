/*
 * Dagger factory for JWTDecoder. create returns the shared instance kept in JwtDecoderHolder, and
 * get and newInstance each build a new decoder.
 */
package com.garvatro.components.rememberme.utils;

import com.garvatro.components.rememberme.JwtDecoderHolder;

import dagger.internal.Factory;

public final class JWTDecoder_Factory implements Factory {
    public static JWTDecoder_Factory create() {
        return JwtDecoderHolder.jwtDecoderFactory;
    }

    /**
     * Builds a new decoder on every call and needs no dependencies.
     */
    public final JWTDecoder get() {
        return new JWTDecoder();
    }

    public static JWTDecoder newInstance() {
        return new JWTDecoder();
    }
}
