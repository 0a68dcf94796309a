/*
 * Fallback CardCvvTokenizeHandler that rejects every tokenization request with an integration
 * error saying the handler is not configured.
 */
package com.garvatro.components.interfaces.component;

import com.garvatro.components.interfaces.error.CheckoutError;
import com.garvatro.components.interfaces.error.CheckoutErrorCode;
import com.garvatro.components.interfaces.error.CheckoutErrorDetails;

import kotlin.coroutines.Continuation;

public final class UnconfiguredCardCvvTokenizer implements CardCvvTokenizeHandler {
    /**
     * The class holds no state, so this one instance serves every caller.
     */
    public static final UnconfiguredCardCvvTokenizer INSTANCE = new UnconfiguredCardCvvTokenizer();

    @Override // com.garvatro.components.interfaces.component.CardCvvTokenizeHandler
    public final Object invoke(String str, Continuation<? super CardCvvTokenizeResult> continuation) {
        // Returns at once without suspending. The input string and continuation are not read, so
        // the failure is the same for any input.
        return new CardCvvTokenizeResult.Failure(new CheckoutError.Integration("CardCvvTokenizeHandler is not configured.", CheckoutErrorCode.DEPENDENCY_NOT_PROVIDED, new CheckoutErrorDetails.Integration("", "", null)));
    }
}
