/*
 * Binds InternalCheckoutComponents and a ComponentCallback into a no-argument Kotlin function, so
 * one class serves four different callback routines that take the same two values.
 */
package com.garvatro.components.core.common.components;

import com.garvatro.components.interfaces.component.ComponentCallback;

import kotlin.jvm.functions.Function0;

public final class ComponentCallbackInvoker implements Function0 {
    // Selects which components function invoke() runs.
    public final int variant;
    public final ComponentCallback callback;
    public final InternalCheckoutComponents components;

    public ComponentCallbackInvoker(InternalCheckoutComponents internalCheckoutComponents, ComponentCallback componentCallback, int n) {
        this.variant = n;
        this.components = internalCheckoutComponents;
        this.callback = componentCallback;
    }

    @Override
    public final Object invoke() {
        // Variant 0 falls through to invokeCallback, 1 runs notifyCallback and 2 runs
        // dispatchCallback, while any other value, for example 3, runs forwardCallback.
        switch (this.variant) {
            default: {
                return InternalCheckoutComponents.forwardCallback(this.components, this.callback);
            }
            case 2: {
                return InternalCheckoutComponents.dispatchCallback(this.components, this.callback);
            }
            case 1: {
                return InternalCheckoutComponents.notifyCallback(this.components, this.callback);
            }
            case 0: 
        }
        return InternalCheckoutComponents.invokeCallback(this.components, this.callback);
    }
}
