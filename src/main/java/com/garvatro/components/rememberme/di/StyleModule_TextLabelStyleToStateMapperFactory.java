/*
 * Supplies a TextLabelStyleToStateMapper, with no inputs besides the module.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper;

public final class StyleModule_TextLabelStyleToStateMapperFactory implements dagger.internal.Factory {
    private final StyleModule module;

    public StyleModule_TextLabelStyleToStateMapperFactory(StyleModule module) {
        this.module = module;
    }

    public static StyleModule_TextLabelStyleToStateMapperFactory create(StyleModule module) {
        return new StyleModule_TextLabelStyleToStateMapperFactory(module);
    }

    public static TextLabelStyleToStateMapper textLabelStyleToStateMapper(StyleModule instance) {
        // Builds a new mapper on every call without consulting the module. It returns the concrete
        // class, which is the parameter type that the input state and style provider factories
        // expect.
        return new TextLabelStyleToStateMapper();
    }

    @Override
    public final TextLabelStyleToStateMapper get() {
        return textLabelStyleToStateMapper(this.module);
    }
}
