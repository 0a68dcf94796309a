/*
 * Supplies a TextLabelStyleToViewStyleMapper as a Mapper from TextLabelStyle to
 * TextLabelViewStyle. This is the text-label mapper type that the button, input view-style and
 * style provider factories take.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.ui.mapper.TextLabelStyleToViewStyleMapper;
import com.garvatro.components.ui.model.style.base.TextLabelStyle;
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle;

public final class StyleModule_TextLabelStyleToViewStyleMapperFactory implements dagger.internal.Factory {
    private final StyleModule module;

    public StyleModule_TextLabelStyleToViewStyleMapperFactory(StyleModule module) {
        this.module = module;
    }

    public static StyleModule_TextLabelStyleToViewStyleMapperFactory create(StyleModule module) {
        return new StyleModule_TextLabelStyleToViewStyleMapperFactory(module);
    }

    public static Mapper<TextLabelStyle, TextLabelViewStyle> textLabelStyleToViewStyleMapper(StyleModule instance) {
        // The module is not called, and no null check runs. Each call, including each get(),
        // returns a new mapper.
        return new TextLabelStyleToViewStyleMapper();
    }

    @Override
    public final Mapper<TextLabelStyle, TextLabelViewStyle> get() {
        return textLabelStyleToViewStyleMapper(this.module);
    }
}
