/*
 * Supplies an ImageStyleToComposableImageMapper, with no inputs besides the module.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.ui.mapper.ImageStyleToComposableImageMapper;

public final class StyleModule_ImageMapperFactory implements dagger.internal.Factory {
    private final StyleModule module;

    public StyleModule_ImageMapperFactory(StyleModule module) {
        this.module = module;
    }

    public static StyleModule_ImageMapperFactory create(StyleModule module) {
        return new StyleModule_ImageMapperFactory(module);
    }

    public static ImageStyleToComposableImageMapper imageMapper(StyleModule instance) {
        // Constructs a new mapper on each call, without consulting the module or checking for
        // null.
        return new ImageStyleToComposableImageMapper();
    }

    @Override
    public final ImageStyleToComposableImageMapper get() {
        return imageMapper(this.module);
    }
}
