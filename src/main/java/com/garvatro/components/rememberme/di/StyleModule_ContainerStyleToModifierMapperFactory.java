/*
 * Supplies a ContainerStyleToModifierMapper, typed as a Mapper from ContainerStyle to Modifier,
 * and needs nothing but the module.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.ui.mapper.ContainerStyleToModifierMapper;
import com.garvatro.components.ui.model.style.base.ContainerStyle;

import androidx.compose.ui.Modifier;

/**
 * Supplies the mapper from ContainerStyle to Modifier. Its type matches the containerStyleMapper
 * parameter of the button and input view-style factories.
 */
public final class StyleModule_ContainerStyleToModifierMapperFactory implements dagger.internal.Factory {
    private final StyleModule module;

    public StyleModule_ContainerStyleToModifierMapperFactory(StyleModule module) {
        this.module = module;
    }

    public static Mapper<ContainerStyle, Modifier> containerStyleToModifierMapper(StyleModule instance) {
        // The instance argument is not called. Each call returns a new mapper, and no null check
        // is applied.
        return new ContainerStyleToModifierMapper();
    }

    public static StyleModule_ContainerStyleToModifierMapperFactory create(StyleModule module) {
        return new StyleModule_ContainerStyleToModifierMapperFactory(module);
    }

    @Override
    public final Mapper<ContainerStyle, Modifier> get() {
        // Every get() goes through the static method, so it too builds a fresh mapper each time.
        return containerStyleToModifierMapper(this.module);
    }
}
