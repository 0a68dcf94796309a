/*
 * A one-argument function bound to an OTPViewModel. For id 0 it casts the argument to N_2 and
 * forwards it to OTPViewKt.e. For any other id it treats the argument as a String and forwards it
 * to OTPViewKt.j.
 */
package com.garvatro.components.rememberme.otp;

import app.dispatch6.N_2;

import kotlin.jvm.functions.Function1;

public final class OTPViewActionHandler implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final com.garvatro.components.rememberme.otp.OTPViewModel $viewModel;
    
    public OTPViewActionHandler(com.garvatro.components.rememberme.otp.OTPViewModel $viewModel, int id) {
        this.id = id;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            case 0:
                return OTPViewKt.e($viewModel, (N_2) p1);
            // An instance built with a nonzero id must be given a String, or the cast throws
            // ClassCastException.
            default:
                return OTPViewKt.j($viewModel, (String) p1);
        }
    }
}
