/*
 * Exposes one of two RedirectCustomTabExecutor values as a Kotlin Function0. Mode 0 returns
 * primaryValue and any other mode returns secondaryValue, both read from the executor each time
 * invoke runs rather than at construction.
 */
package com.garvatro.components.redirecthandler.customtab;

import kotlin.jvm.functions.Function0;

public final class RedirectCustomTabSupplier implements Function0 {
    public final int mode;
    public final RedirectCustomTabExecutor executor;

    public RedirectCustomTabSupplier(RedirectCustomTabExecutor executor, int mode) {
        this.mode = mode;
        this.executor = executor;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return RedirectCustomTabExecutor.primaryValue(this.executor);
            default:
                return RedirectCustomTabExecutor.secondaryValue(this.executor);
        }
    }
}
