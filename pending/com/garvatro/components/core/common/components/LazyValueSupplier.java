/*
 * Turns a Kotlin Lazy into a no-argument function that reads it through one of three
 * InternalCheckoutComponents helpers.
 */
package com.garvatro.components.core.common.components;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    public final Lazy lazy;
    // Selects which components function invoke() runs.
    public final int variant;

    public LazyValueSupplier(Lazy lazy, int n) {
        this.variant = n;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Variant 0 falls through to readLazy, 1 runs unwrapLazy, and any other value runs
        // resolveLazy.
        switch (this.variant) {
            default: {
                return InternalCheckoutComponents.resolveLazy(this.lazy);
            }
            case 1: {
                return InternalCheckoutComponents.unwrapLazy(this.lazy);
            }
            case 0: 
        }
        return InternalCheckoutComponents.readLazy(this.lazy);
    }
}
