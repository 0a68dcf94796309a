/*
 * Adapts InternalCheckoutComponents to a one-argument Kotlin function that passes one callback
 * event, with the stored ComponentCallback, to a static handler. The event can be an error, a
 * remember-me payload or card metadata. The integer variant fixed at construction decides both how
 * the argument is cast and which handler receives it, so whoever creates the handler must pair
 * each variant with the matching argument type.
 */
package com.garvatro.components.core.common.components;

import com.garvatro.components.interfaces.component.ComponentCallback;
import com.garvatro.components.interfaces.error.CheckoutError;
import com.garvatro.components.interfaces.model.CardMetadata;
import com.garvatro.components.interfaces.model.PayRequestPayload;

import kotlin.jvm.functions.Function1;

public final class ComponentCallbackHandler implements Function1 {
    // Selects which components function invoke() runs.
    public final int variant;
    public final ComponentCallback callback;
    public final InternalCheckoutComponents components;

    public ComponentCallbackHandler(InternalCheckoutComponents internalCheckoutComponents, ComponentCallback componentCallback, int n) {
        this.variant = n;
        this.components = internalCheckoutComponents;
        this.callback = componentCallback;
    }

    @Override
    public final Object invoke(Object object) {
        // Variant 0 falls through to handleCardMetadata and 1 goes to handleRememberMe, while 2
        // and 3 go to handleError and reportError and every other value goes to forwardError.
        switch (this.variant) {
            default: {
                ComponentCallback componentCallback = this.callback;
                // All three error branches expect a CheckoutError, and any other argument type
                // throws ClassCastException before the handler runs.
                CheckoutError checkoutError = (CheckoutError)object;
                return InternalCheckoutComponents.forwardError(this.components, componentCallback, checkoutError);
            }
            case 3: {
                ComponentCallback componentCallback = this.callback;
                CheckoutError checkoutError = (CheckoutError)object;
                return InternalCheckoutComponents.reportError(this.components, componentCallback, checkoutError);
            }
            case 2: {
                ComponentCallback componentCallback = this.callback;
                CheckoutError checkoutError = (CheckoutError)object;
                return InternalCheckoutComponents.handleError(this.components, componentCallback, checkoutError);
            }
            case 1: {
                ComponentCallback componentCallback = this.callback;
                // For variant 1 the argument must be a PayRequestPayload.RememberMe.
                PayRequestPayload.RememberMe rememberMe = (PayRequestPayload.RememberMe)object;
                return InternalCheckoutComponents.handleRememberMe(this.components, componentCallback, rememberMe);
            }
            case 0: 
        }
        ComponentCallback componentCallback = this.callback;
        CardMetadata cardMetadata = (CardMetadata)object;
        return InternalCheckoutComponents.handleCardMetadata(this.components, componentCallback, cardMetadata);
    }
}
