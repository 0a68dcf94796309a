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

import ph.b_2;
import ph.e_2;

/**
 * Builds PayButtonViewModel from twelve holders. Each get() calls new, so every call yields a
 * separate view model.
 */
public final class PayButtonViewModel_Factory implements b_2 {
    private final e_2 style;
    private final e_2 viewStyleMapper;
    private final e_2 stateMapper;
    private final e_2 paymentStateManager;
    private final e_2 tokenRepository;
    private final e_2 resourceProvider;
    private final e_2 paymentButtonAction;
    private final e_2 callback;
    private final e_2 tokenAvailabilityCheck;
    private final e_2 paymentStateWriter;
    private final e_2 errorHandler;
    private final e_2 logDetails;

    public PayButtonViewModel_Factory(e_2 style, e_2 viewStyleMapper, e_2 stateMapper, e_2 paymentStateManager, e_2 tokenRepository, e_2 resourceProvider, e_2 paymentButtonAction, e_2 callback, e_2 tokenAvailabilityCheck, e_2 paymentStateWriter, e_2 errorHandler, e_2 logDetails) {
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

    /**
     * All twelve parameters share one type, and several are function values. A swapped pair shows
     * as a ClassCastException in get(), or not at all when both values are cast to Function1, such
     * as tokenAvailabilityCheck and errorHandler.
     */
    public static PayButtonViewModel_Factory create(e_2 style, e_2 viewStyleMapper, e_2 stateMapper, e_2 paymentStateManager, e_2 tokenRepository, e_2 resourceProvider, e_2 paymentButtonAction, e_2 callback, e_2 tokenAvailabilityCheck, e_2 paymentStateWriter, e_2 errorHandler, e_2 logDetails) {
        return new PayButtonViewModel_Factory(style, viewStyleMapper, stateMapper, paymentStateManager, tokenRepository, resourceProvider, paymentButtonAction, callback, tokenAvailabilityCheck, paymentStateWriter, errorHandler, logDetails);
    }

    /**
     * tokenAvailabilityCheck takes a Continuation, so it is a suspending check that answers a
     * Boolean. errorHandler receives a CheckoutError and returns Unit.
     */
    public static PayButtonViewModel newInstance(ButtonStyle buttonStyle, Mapper<ButtonStyle, InternalButtonViewStyle> viewStyleMapper, Mapper<ButtonStyle, InternalButtonState> stateMapper, PaymentStateManager paymentStateManager, TokenRepository tokenRepository, ResourceProvider resourceProvider, PaymentButtonAction paymentButtonAction, Function0<Unit> callback, Function1<? super Continuation<? super Boolean>, ?> tokenAvailabilityCheck, PaymentStateWriter paymentStateWriter, Function1<? super CheckoutError, Unit> errorHandler, LogDetails logDetails) {
        return new PayButtonViewModel(buttonStyle, viewStyleMapper, stateMapper, paymentStateManager, tokenRepository, resourceProvider, paymentButtonAction, callback, tokenAvailabilityCheck, paymentStateWriter, errorHandler, logDetails);
    }

    @Override
    public final PayButtonViewModel get() {
        // Holders are read left to right in constructor order. A holder whose get() throws stops
        // construction before any later holder is read.
        return newInstance((ButtonStyle) this.style.get(), (Mapper) this.viewStyleMapper.get(), (Mapper) this.stateMapper.get(), (PaymentStateManager) this.paymentStateManager.get(), (TokenRepository) this.tokenRepository.get(), (ResourceProvider) this.resourceProvider.get(), (PaymentButtonAction) this.paymentButtonAction.get(), (Function0) this.callback.get(), (Function1) this.tokenAvailabilityCheck.get(), (PaymentStateWriter) this.paymentStateWriter.get(), (Function1) this.errorHandler.get(), (LogDetails) this.logDetails.get());
    }
}
