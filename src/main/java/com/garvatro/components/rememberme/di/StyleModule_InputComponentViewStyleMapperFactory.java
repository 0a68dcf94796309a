/*
 * Builds the Mapper from InputComponentStyle to InputComponentViewStyle through StyleModule, out
 * of three sub-mappers: one for the container, one for the text label and one for the input field.
 * get() fetches each from its provider and passes them through the static method. That method
 * calls the module and rejects a null result with a NullPointerException. The container and
 * text-label parameter types match what StyleModule_ContainerStyleToModifierMapperFactory and
 * StyleModule_TextLabelStyleToViewStyleMapperFactory return. The result is the input view-style
 * mapper that StyleModule_StyleProviderFactory takes.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.ui.model.style.base.ContainerStyle;
import com.garvatro.components.ui.model.style.base.InputComponentStyle;
import com.garvatro.components.ui.model.style.base.InputFieldStyle;
import com.garvatro.components.ui.model.style.base.TextLabelStyle;
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle;
import com.garvatro.components.ui.model.style.view.InputFieldViewStyle;
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle;

import dagger.internal.Provider;

import androidx.compose.ui.Modifier;

public final class StyleModule_InputComponentViewStyleMapperFactory implements dagger.internal.Factory {
    private final Provider containerStyleMapperProvider;
    private final Provider inputFieldStyleMapperProvider;
    private final StyleModule module;
    private final Provider textLabelStyleMapperProvider;

    /**
     * The order is container, text label, input field, the same as in create and in the static
     * method. All three share the type Provider, so a swap still compiles.
     */
    public StyleModule_InputComponentViewStyleMapperFactory(StyleModule module, Provider containerStyleMapperProvider, Provider textLabelStyleMapperProvider, Provider inputFieldStyleMapperProvider) {
        this.module = module;
        this.containerStyleMapperProvider = containerStyleMapperProvider;
        this.textLabelStyleMapperProvider = textLabelStyleMapperProvider;
        this.inputFieldStyleMapperProvider = inputFieldStyleMapperProvider;
    }

    public static StyleModule_InputComponentViewStyleMapperFactory create(StyleModule module, Provider containerStyleMapperProvider, Provider textLabelStyleMapperProvider, Provider inputFieldStyleMapperProvider) {
        return new StyleModule_InputComponentViewStyleMapperFactory(module, containerStyleMapperProvider, textLabelStyleMapperProvider, inputFieldStyleMapperProvider);
    }

    public static Mapper<InputComponentStyle, InputComponentViewStyle> inputComponentViewStyleMapper(StyleModule instance, Mapper<ContainerStyle, Modifier> containerStyleMapper, Mapper<TextLabelStyle, TextLabelViewStyle> textLabelStyleMapper, Mapper<InputFieldStyle, InputFieldViewStyle> inputFieldStyleMapper) {
        Mapper<InputComponentStyle, InputComponentViewStyle> mapperInputComponentViewStyleMapper = instance.inputComponentViewStyleMapper(containerStyleMapper, textLabelStyleMapper, inputFieldStyleMapper);
        dagger.internal.Preconditions.checkNotNullFromProvides(mapperInputComponentViewStyleMapper);
        return mapperInputComponentViewStyleMapper;
    }

    @Override
    public final Mapper<InputComponentStyle, InputComponentViewStyle> get() {
        // All three casts are to raw Mapper, which erases the type arguments. A swapped provider
        // is therefore not caught here and fails only when the wrong mapper is applied.
        return inputComponentViewStyleMapper(this.module, (Mapper) this.containerStyleMapperProvider.get(), (Mapper) this.textLabelStyleMapperProvider.get(), (Mapper) this.inputFieldStyleMapperProvider.get());
    }
}
