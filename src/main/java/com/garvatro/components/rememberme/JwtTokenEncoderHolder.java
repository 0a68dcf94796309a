/*
 * Holds one shared JWTTokenEncoder_Factory, created when this class is first initialized.
 */
package com.garvatro.components.rememberme;

import com.garvatro.components.rememberme.utils.JWTTokenEncoder_Factory;

public abstract class JwtTokenEncoderHolder {

    public static final JWTTokenEncoder_Factory jwtTokenEncoderFactory = new JWTTokenEncoder_Factory();
}
