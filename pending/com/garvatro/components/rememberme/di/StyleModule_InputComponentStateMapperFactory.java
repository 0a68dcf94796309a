package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.ui.mapper.InputFieldStyleToInputFieldStateMapper;
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper;
import com.garvatro.components.ui.model.state.InputComponentState;
import com.garvatro.components.ui.model.style.base.InputComponentStyle;

import ph.e_2;

/**
 * Supplies the mapper from InputComponentStyle to InputComponentState, built by StyleModule from a
 * text-label state mapper and an input-field state mapper.
 */
public final class StyleModule_InputComponentStateMapperFactory implements ph.b_2 {
    private final e_2 inputFieldStateMapperProvider;
    private final StyleModule module;
    private final e_2 textLabelStateMapperProvider;

    /**
     * The text-label input comes before the input-field one, the same order as in the static
     * method. Both are e_2, so a swap is not caught when compiling.
     */
    public StyleModule_InputComponentStateMapperFactory(StyleModule module, e_2 textLabelStateMapperProvider, e_2 inputFieldStateMapperProvider) {
        this.module = module;
        this.textLabelStateMapperProvider = textLabelStateMapperProvider;
        this.inputFieldStateMapperProvider = inputFieldStateMapperProvider;
    }

    public static StyleModule_InputComponentStateMapperFactory create(StyleModule module, e_2 textLabelStateMapperProvider, e_2 inputFieldStateMapperProvider) {
        return new StyleModule_InputComponentStateMapperFactory(module, textLabelStateMapperProvider, inputFieldStateMapperProvider);
    }

    public static Mapper<InputComponentStyle, InputComponentState> inputComponentStateMapper(StyleModule instance, TextLabelStyleToStateMapper textLabelStateMapper, InputFieldStyleToInputFieldStateMapper inputFieldStateMapper) {
        Mapper<InputComponentStyle, InputComponentState> mapperInputComponentStateMapper = instance.inputComponentStateMapper(textLabelStateMapper, inputFieldStateMapper);
        mi.b_2.h(mapperInputComponentStateMapper);
        return mapperInputComponentStateMapper;
    }

    @Override
    public final Mapper<InputComponentStyle, InputComponentState> get() {
        // This delegates to the static method, so the result goes through mi.b_2.h on this path
        // too.
        return inputComponentStateMapper(this.module, (TextLabelStyleToStateMapper) this.textLabelStateMapperProvider.get(), (InputFieldStyleToInputFieldStateMapper) this.inputFieldStateMapperProvider.get());
    }
}
