/*
 * Builds ExpiryDateViewModel instances by asking each of eight providers for its dependency when a
 * view model is requested, then passing them in a fixed order to the view model's constructor. The
 * constructor and create only store the providers. newInstance is the typed path for callers that
 * already hold the objects, and get joins the two paths. The factory keeps no state beyond the
 * providers, so every get call asks each provider again and always builds a new view model.
 */
package com.garvatro.components.card.ui.component.expirydate;

import com.garvatro.components.card.operations.api.CardValidator;
import com.garvatro.components.card.scan.CardScanCoordinator;
import com.garvatro.components.card.ui.manager.PaymentStateManager;
import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.interfaces.ui.ResourceProvider;
import com.garvatro.components.ui.model.state.InputComponentState;
import com.garvatro.components.ui.model.style.base.InputComponentStyle;
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExpiryDateViewModel_Factory implements Factory {
    /**
     * Providers are held raw, so nothing checks the element type until get casts the result.
     */
    private final Provider viewStyleMapper;
    private final Provider stateMapper;
    private final Provider cardValidator;
    private final Provider paymentStateManager;
    private final Provider style;
    private final Provider resourceProvider;
    private final Provider cardScanCoordinator;
    private final Provider function;

    /**
     * Only stores the providers and resolves none of them, so building the factory creates no
     * dependency; no argument is checked for null here.
     */
    public ExpiryDateViewModel_Factory(Provider viewStyleMapper, Provider stateMapper, Provider cardValidator, Provider paymentStateManager, Provider style, Provider resourceProvider, Provider cardScanCoordinator, Provider function) {
        this.viewStyleMapper = viewStyleMapper;
        this.stateMapper = stateMapper;
        this.cardValidator = cardValidator;
        this.paymentStateManager = paymentStateManager;
        this.style = style;
        this.resourceProvider = resourceProvider;
        this.cardScanCoordinator = cardScanCoordinator;
        this.function = function;
    }

    public static ExpiryDateViewModel_Factory create(Provider viewStyleMapper, Provider stateMapper, Provider cardValidator, Provider paymentStateManager, Provider style, Provider resourceProvider, Provider cardScanCoordinator, Provider function) {
        return new ExpiryDateViewModel_Factory(viewStyleMapper, stateMapper, cardValidator, paymentStateManager, style, resourceProvider, cardScanCoordinator, function);
    }

    /**
     * The style is the fifth argument here. Both mappers take an InputComponentStyle, one
     * producing the view style and the other the component state, so callers must keep these two
     * in this order.
     */
    public static ExpiryDateViewModel newInstance(Mapper<InputComponentStyle, InputComponentViewStyle> viewStyleMapper, Mapper<InputComponentStyle, InputComponentState> stateMapper, CardValidator cardValidator, PaymentStateManager paymentStateManager, InputComponentStyle inputComponentStyle, ResourceProvider resourceProvider, CardScanCoordinator cardScanCoordinator, Function0<Unit> function) {
        return new ExpiryDateViewModel(viewStyleMapper, stateMapper, cardValidator, paymentStateManager, inputComponentStyle, resourceProvider, cardScanCoordinator, function);
    }

    @Override
    public final ExpiryDateViewModel get() {
        // Java evaluates the arguments left to right, so viewStyleMapper is resolved first and
        // function last. A provider that returns the wrong type fails here with a
        // ClassCastException, not when the factory is built.
        return newInstance((Mapper) this.viewStyleMapper.get(), (Mapper) this.stateMapper.get(), (CardValidator) this.cardValidator.get(), (PaymentStateManager) this.paymentStateManager.get(), (InputComponentStyle) this.style.get(), (ResourceProvider) this.resourceProvider.get(), (CardScanCoordinator) this.cardScanCoordinator.get(), (Function0) this.function.get());
    }
}
