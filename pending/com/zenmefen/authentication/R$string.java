/*
 * Holds two string IDs; only exit_to_home is a compile-time constant.
 */
package com.zenmefen.authentication;

public final class R$string {
    public static final int exit_to_home = 2132017454;
    public static final int google_sign_in_client_id;

    static {
        google_sign_in_client_id = 2132017533;
    }
}
