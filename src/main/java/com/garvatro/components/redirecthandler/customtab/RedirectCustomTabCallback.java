/*
 * Adapts a one-argument Kotlin callback to one of two RedirectCustomTabExecutor handlers. Both
 * handlers receive the executor and the RedirectRequest captured at construction. Mode 0 treats
 * the result as an AuthTabLaunchContract.Outcome, and every other mode treats it as a String.
 */
package com.garvatro.components.redirecthandler.customtab;

import com.garvatro.components.redirecthandler.model.RedirectRequest;

import kotlin.jvm.functions.Function1;

public final class RedirectCustomTabCallback implements Function1 {
    public final int mode;
    public final RedirectCustomTabExecutor executor;
    public final RedirectRequest request;

    public RedirectCustomTabCallback(RedirectCustomTabExecutor executor, RedirectRequest request, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.request = request;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0: {
                AuthTabLaunchContract.Outcome outcome = (AuthTabLaunchContract.Outcome) result;
                return RedirectCustomTabExecutor.handleAuthTabOutcome(this.executor, this.request, outcome);
            }
            default: {
                // A result whose type does not match the mode throws ClassCastException here. A
                // null result passes the cast and reaches the handler unchanged.
                String value = (String) result;
                return RedirectCustomTabExecutor.handleCustomTabResult(this.executor, this.request, value);
            }
        }
    }
}
