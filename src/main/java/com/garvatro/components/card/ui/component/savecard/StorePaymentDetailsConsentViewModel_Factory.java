/*
 * Creates StorePaymentDetailsConsentViewModel instances from a text label style, two mappers over
 * that style, design tokens and a PaymentStateManager. The constructor and create only keep the
 * five providers. get resolves each one on every call and passes the results to newInstance, which
 * calls the view model constructor. This means every get returns a new view model, even when the
 * providers themselves return shared objects.
 */
package com.garvatro.components.card.ui.component.savecard;

import com.garvatro.components.card.ui.manager.PaymentStateManager;
import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.model.state.TextLabelState;
import com.garvatro.components.ui.model.style.base.TextLabelStyle;
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StorePaymentDetailsConsentViewModel_Factory implements Factory {
    private final Provider style;
    private final Provider viewStyleMapper;
    private final Provider stateMapper;
    /**
     * Expected to yield a DesignTokens object. Like every field here, it is a raw Provider, so the
     * type is checked only by the cast in get.
     */
    private final Provider designTokens;
    private final Provider paymentStateManager;

    public StorePaymentDetailsConsentViewModel_Factory(Provider style, Provider viewStyleMapper, Provider stateMapper, Provider designTokens, Provider paymentStateManager) {
        this.style = style;
        this.viewStyleMapper = viewStyleMapper;
        this.stateMapper = stateMapper;
        this.designTokens = designTokens;
        this.paymentStateManager = paymentStateManager;
    }

    public static StorePaymentDetailsConsentViewModel_Factory create(Provider style, Provider viewStyleMapper, Provider stateMapper, Provider designTokens, Provider paymentStateManager) {
        return new StorePaymentDetailsConsentViewModel_Factory(style, viewStyleMapper, stateMapper, designTokens, paymentStateManager);
    }

    /**
     * The two mappers both start from a TextLabelStyle, one producing a TextLabelViewStyle and the
     * other a TextLabelState. They must be passed in that order after the style itself.
     */
    public static StorePaymentDetailsConsentViewModel newInstance(TextLabelStyle textLabelStyle, Mapper<TextLabelStyle, TextLabelViewStyle> viewStyleMapper, Mapper<TextLabelStyle, TextLabelState> stateMapper, DesignTokens designTokens, PaymentStateManager paymentStateManager) {
        return new StorePaymentDetailsConsentViewModel(textLabelStyle, viewStyleMapper, stateMapper, designTokens, paymentStateManager);
    }

    @Override
    public final StorePaymentDetailsConsentViewModel get() {
        // Resolution runs from style to paymentStateManager. A provider returning another type
        // throws ClassCastException here, before the view model is constructed.
        return newInstance((TextLabelStyle) this.style.get(), (Mapper) this.viewStyleMapper.get(), (Mapper) this.stateMapper.get(), (DesignTokens) this.designTokens.get(), (PaymentStateManager) this.paymentStateManager.get());
    }
}
