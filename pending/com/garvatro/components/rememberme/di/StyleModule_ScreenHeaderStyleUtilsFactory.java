package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.utils.ScreenHeaderStyleUtils;

import ph.e_2;

/**
 * Supplies ScreenHeaderStyleUtils for the given design tokens.
 */
public final class StyleModule_ScreenHeaderStyleUtilsFactory implements ph.b_2 {
    private final StyleModule module;
    private final e_2 tokensProvider;

    public StyleModule_ScreenHeaderStyleUtilsFactory(StyleModule module, e_2 tokensProvider) {
        this.module = module;
        this.tokensProvider = tokensProvider;
    }

    public static StyleModule_ScreenHeaderStyleUtilsFactory create(StyleModule module, e_2 tokensProvider) {
        return new StyleModule_ScreenHeaderStyleUtilsFactory(module, tokensProvider);
    }

    public static ScreenHeaderStyleUtils screenHeaderStyleUtils(StyleModule instance, DesignTokens tokens) {
        // This is built here, not by StyleModule. Each call wraps the DesignTokens the input
        // returns at that moment in a new object.
        return new ScreenHeaderStyleUtils(tokens);
    }

    @Override
    public final ScreenHeaderStyleUtils get() {
        return screenHeaderStyleUtils(this.module, (DesignTokens) this.tokensProvider.get());
    }
}
