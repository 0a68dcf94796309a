/*
 * Builds the ButtonStyleToInternalViewStyleMapper through StyleModule from two mappers: one turns
 * ContainerStyle into a Compose Modifier, and one turns TextLabelStyle into TextLabelViewStyle.
 * get() fetches both from their providers and passes them to the module. The static method does
 * the same for values already at hand. The parameter types match what
 * StyleModule_ContainerStyleToModifierMapperFactory and
 * StyleModule_TextLabelStyleToViewStyleMapperFactory return. On both paths a null result becomes a
 * NullPointerException.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.ui.mapper.ButtonStyleToInternalViewStyleMapper;
import com.garvatro.components.ui.model.style.base.ContainerStyle;
import com.garvatro.components.ui.model.style.base.TextLabelStyle;
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle;

import dagger.internal.Provider;

import androidx.compose.ui.Modifier;

public final class StyleModule_ButtonStyleToInternalStyleMapperFactory implements dagger.internal.Factory {
    /**
     * Supplies the ContainerStyle-to-Modifier mapper. It must be the second constructor argument.
     */
    private final Provider containerStyleMapperProvider;
    private final StyleModule module;
    /**
     * Supplies the TextLabelStyle-to-TextLabelViewStyle mapper. It must be the third constructor
     * argument.
     */
    private final Provider textLabelStyleMapperProvider;

    /**
     * Both inputs share the type Provider, and get() casts their results to raw Mapper. Because the
     * type arguments are erased, swapping these two would not fail at the cast. It fails only
     * later, when a mapper is applied to the wrong input.
     */
    public StyleModule_ButtonStyleToInternalStyleMapperFactory(StyleModule module, Provider containerStyleMapperProvider, Provider textLabelStyleMapperProvider) {
        this.module = module;
        this.containerStyleMapperProvider = containerStyleMapperProvider;
        this.textLabelStyleMapperProvider = textLabelStyleMapperProvider;
    }

    public static ButtonStyleToInternalViewStyleMapper buttonStyleToInternalStyleMapper(StyleModule instance, Mapper<ContainerStyle, Modifier> containerStyleMapper, Mapper<TextLabelStyle, TextLabelViewStyle> textLabelStyleMapper) {
        ButtonStyleToInternalViewStyleMapper buttonStyleToInternalViewStyleMapperButtonStyleToInternalStyleMapper = instance.buttonStyleToInternalStyleMapper(containerStyleMapper, textLabelStyleMapper);
        dagger.internal.Preconditions.checkNotNullFromProvides(buttonStyleToInternalViewStyleMapperButtonStyleToInternalStyleMapper);
        return buttonStyleToInternalViewStyleMapperButtonStyleToInternalStyleMapper;
    }

    /**
     * Only forwards to the constructor, in the same argument order.
     */
    public static StyleModule_ButtonStyleToInternalStyleMapperFactory create(StyleModule module, Provider containerStyleMapperProvider, Provider textLabelStyleMapperProvider) {
        return new StyleModule_ButtonStyleToInternalStyleMapperFactory(module, containerStyleMapperProvider, textLabelStyleMapperProvider);
    }

    @Override
    public final ButtonStyleToInternalViewStyleMapper get() {
        // The container mapper is fetched before the text-label mapper, and both providers are
        // queried again on each call.
        ButtonStyleToInternalViewStyleMapper buttonStyleToInternalViewStyleMapperButtonStyleToInternalStyleMapper = this.module.buttonStyleToInternalStyleMapper((Mapper) this.containerStyleMapperProvider.get(), (Mapper) this.textLabelStyleMapperProvider.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(buttonStyleToInternalViewStyleMapperButtonStyleToInternalStyleMapper);
        return buttonStyleToInternalViewStyleMapperButtonStyleToInternalStyleMapper;
    }
}
