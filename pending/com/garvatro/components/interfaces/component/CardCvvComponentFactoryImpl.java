/*
 * Implements CardCvvComponentFactory by handing each create call to the interface companion's
 * createDefault, so this class adds no behaviour of its own.
 */
package com.garvatro.components.interfaces.component;

import com.garvatro.components.interfaces.api.TokenizableComponent;

import kotlin.jvm.functions.Function0;

public final class CardCvvComponentFactoryImpl implements CardCvvComponentFactory {
    @Override // com.garvatro.components.interfaces.component.CardCvvComponentFactory
    public final TokenizableComponent create(String first, String second, Function0 function0) {
        // Arguments pass through unchanged and in the same order.
        return CardCvvComponentFactory.Companion.createDefault(first, second, function0);
    }
}
