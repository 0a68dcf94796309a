/*
 * Produces a PayButtonViewModel from twelve dependencies, each held as its own provider. They
 * include the button style and its two mappers, the payment state manager and writer, the token
 * repository, the resources, the button action, a callback, a token availability check, an error
 * handler and log details. The constructor and create only store the providers. get resolves all
 * of them on each call and forwards them through newInstance, so every request builds a new view
 * model. newInstance lets callers skip the providers and pass typed objects directly.
 */
package com.garvatro.components.card.ui.component.paybutton;

import com.garvatro.components.card.operations.tokenisation.repository.TokenRepository;
import com.garvatro.components.card.ui.manager.PaymentStateManager;
import com.garvatro.components.interfaces.component.PaymentButtonAction;
import com.garvatro.components.interfaces.component.PaymentStateWriter;
import com.garvatro.components.interfaces.error.CheckoutError;
import com.garvatro.components.interfaces.insight.LogDetails;
import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.interfaces.ui.ResourceProvider;
import com.garvatro.components.ui.model.state.InternalButtonState;
import com.garvatro.components.ui.model.style.base.ButtonStyle;
import com.garvatro.components.ui.model.style.view.InternalButtonViewStyle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PayButtonViewModel_Factory implements Factory {
    private final Provider style;
    private final Provider viewStyleMapper;
    private final Provider stateMapper;
    private final Provider paymentStateManager;
    private final Provider tokenRepository;
    private final Provider resourceProvider;
    private final Provider paymentButtonAction;
    private final Provider callback;
    /**
     * Expected to yield a Function1 over a Continuation of Boolean. From Java, this is the form of
     * a Kotlin suspending function that returns Boolean.
     */
    private final Provider tokenAvailabilityCheck;
    private final Provider paymentStateWriter;
    /**
     * Expected to yield a function that takes a CheckoutError and returns Unit.
     */
    private final Provider errorHandler;
    private final Provider logDetails;

    /**
     * Resolves nothing, so no dependency is created until get is called. The parameter order must
     * match the field names or the wrong provider backs each role.
     */
    public PayButtonViewModel_Factory(Provider style, Provider viewStyleMapper, Provider stateMapper, Provider paymentStateManager, Provider tokenRepository, Provider resourceProvider, Provider paymentButtonAction, Provider callback, Provider tokenAvailabilityCheck, Provider paymentStateWriter, Provider errorHandler, Provider logDetails) {
        this.style = style;
        this.viewStyleMapper = viewStyleMapper;
        this.stateMapper = stateMapper;
        this.paymentStateManager = paymentStateManager;
        this.tokenRepository = tokenRepository;
        this.resourceProvider = resourceProvider;
        this.paymentButtonAction = paymentButtonAction;
        this.callback = callback;
        this.tokenAvailabilityCheck = tokenAvailabilityCheck;
        this.paymentStateWriter = paymentStateWriter;
        this.errorHandler = errorHandler;
        this.logDetails = logDetails;
    }

    public static PayButtonViewModel_Factory create(Provider style, Provider viewStyleMapper, Provider stateMapper, Provider paymentStateManager, Provider tokenRepository, Provider resourceProvider, Provider paymentButtonAction, Provider callback, Provider tokenAvailabilityCheck, Provider paymentStateWriter, Provider errorHandler, Provider logDetails) {
        return new PayButtonViewModel_Factory(style, viewStyleMapper, stateMapper, paymentStateManager, tokenRepository, resourceProvider, paymentButtonAction, callback, tokenAvailabilityCheck, paymentStateWriter, errorHandler, logDetails);
    }

    /**
     * Here the style is the first argument, unlike in the other component factories. The two
     * mappers both take a ButtonStyle and differ only in their output type.
     */
    public static PayButtonViewModel newInstance(ButtonStyle buttonStyle, Mapper<ButtonStyle, InternalButtonViewStyle> viewStyleMapper, Mapper<ButtonStyle, InternalButtonState> stateMapper, PaymentStateManager paymentStateManager, TokenRepository tokenRepository, ResourceProvider resourceProvider, PaymentButtonAction paymentButtonAction, Function0<Unit> callback, Function1<? super Continuation<? super Boolean>, ?> tokenAvailabilityCheck, PaymentStateWriter paymentStateWriter, Function1<? super CheckoutError, Unit> errorHandler, LogDetails logDetails) {
        return new PayButtonViewModel(buttonStyle, viewStyleMapper, stateMapper, paymentStateManager, tokenRepository, resourceProvider, paymentButtonAction, callback, tokenAvailabilityCheck, paymentStateWriter, errorHandler, logDetails);
    }

    @Override
    public final PayButtonViewModel get() {
        // The casts are raw. Swapping tokenAvailabilityCheck and errorHandler, both cast to
        // Function1, would still compile and fail only when the view model calls them; the same
        // holds for the two Mapper arguments. Providers are resolved left to right, from style to
        // logDetails.
        return newInstance((ButtonStyle) this.style.get(), (Mapper) this.viewStyleMapper.get(), (Mapper) this.stateMapper.get(), (PaymentStateManager) this.paymentStateManager.get(), (TokenRepository) this.tokenRepository.get(), (ResourceProvider) this.resourceProvider.get(), (PaymentButtonAction) this.paymentButtonAction.get(), (Function0) this.callback.get(), (Function1) this.tokenAvailabilityCheck.get(), (PaymentStateWriter) this.paymentStateWriter.get(), (Function1) this.errorHandler.get(), (LogDetails) this.logDetails.get());
    }
}
