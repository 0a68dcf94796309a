/*
 * Builds the Mapper from InputComponentStyle to InputComponentState through StyleModule, from a
 * TextLabelStyleToStateMapper and an InputFieldStyleToInputFieldStateMapper. get() fetches both,
 * casts them to those concrete classes and hands them to the static method. That method asks the
 * module to combine them and rejects a null result. The text-label input has the type that
 * StyleModule_TextLabelStyleToStateMapperFactory produces. The result has the type that
 * StyleModule_StyleProviderFactory takes as its input state mapper.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.ui.mapper.InputFieldStyleToInputFieldStateMapper;
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper;
import com.garvatro.components.ui.model.state.InputComponentState;
import com.garvatro.components.ui.model.style.base.InputComponentStyle;

import dagger.internal.Provider;

public final class StyleModule_InputComponentStateMapperFactory implements dagger.internal.Factory {
    private final Provider inputFieldStateMapperProvider;
    private final StyleModule module;
    private final Provider textLabelStateMapperProvider;

    /**
     * The text-label input comes before the input-field one, the same order as in the static
     * method. Both are Provider, so a swap is not caught when compiling.
     */
    public StyleModule_InputComponentStateMapperFactory(StyleModule module, Provider textLabelStateMapperProvider, Provider inputFieldStateMapperProvider) {
        this.module = module;
        this.textLabelStateMapperProvider = textLabelStateMapperProvider;
        this.inputFieldStateMapperProvider = inputFieldStateMapperProvider;
    }

    /**
     * Only forwards to the constructor, with the same argument order.
     */
    public static StyleModule_InputComponentStateMapperFactory create(StyleModule module, Provider textLabelStateMapperProvider, Provider inputFieldStateMapperProvider) {
        return new StyleModule_InputComponentStateMapperFactory(module, textLabelStateMapperProvider, inputFieldStateMapperProvider);
    }

    public static Mapper<InputComponentStyle, InputComponentState> inputComponentStateMapper(StyleModule instance, TextLabelStyleToStateMapper textLabelStateMapper, InputFieldStyleToInputFieldStateMapper inputFieldStateMapper) {
        Mapper<InputComponentStyle, InputComponentState> mapperInputComponentStateMapper = instance.inputComponentStateMapper(textLabelStateMapper, inputFieldStateMapper);
        // Throws NullPointerException when the module returns null, so neither path returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(mapperInputComponentStateMapper);
        return mapperInputComponentStateMapper;
    }

    /**
     * The casts are to concrete classes, not to raw Mapper. A provider that hands back the wrong
     * object therefore fails with ClassCastException here, rather than later when mapping.
     */
    @Override
    public final Mapper<InputComponentStyle, InputComponentState> get() {
        // This delegates to the static method, so the result goes through mi.Factory.h on this path
        // too.
        return inputComponentStateMapper(this.module, (TextLabelStyleToStateMapper) this.textLabelStateMapperProvider.get(), (InputFieldStyleToInputFieldStateMapper) this.inputFieldStateMapperProvider.get());
    }
}
