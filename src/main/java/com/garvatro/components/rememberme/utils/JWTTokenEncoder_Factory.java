/*
 * Dagger factory for JWTTokenEncoder. create returns the shared instance kept in
 * JwtTokenEncoderHolder, and get and newInstance each build a new encoder.
 */
package com.garvatro.components.rememberme.utils;

import com.garvatro.components.rememberme.JwtTokenEncoderHolder;

import dagger.internal.Factory;

public final class JWTTokenEncoder_Factory implements Factory {
    public static JWTTokenEncoder_Factory create() {
        return JwtTokenEncoderHolder.jwtTokenEncoderFactory;
    }

    /**
     * Builds a new encoder on every call and takes no dependencies.
     */
    public final JWTTokenEncoder get() {
        return new JWTTokenEncoder();
    }

    public static JWTTokenEncoder newInstance() {
        return new JWTTokenEncoder();
    }
}
