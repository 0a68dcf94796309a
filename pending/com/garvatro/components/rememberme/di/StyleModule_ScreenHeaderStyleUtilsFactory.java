/*
 * Supplies a ScreenHeaderStyleUtils built from DesignTokens. get() takes the tokens from its one
 * provider and constructs the object without going through the module.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.utils.ScreenHeaderStyleUtils;

import dagger.internal.Provider;

public final class StyleModule_ScreenHeaderStyleUtilsFactory implements dagger.internal.Factory {
    private final StyleModule module;
    private final Provider tokensProvider;

    public StyleModule_ScreenHeaderStyleUtilsFactory(StyleModule module, Provider tokensProvider) {
        this.module = module;
        this.tokensProvider = tokensProvider;
    }

    public static StyleModule_ScreenHeaderStyleUtilsFactory create(StyleModule module, Provider tokensProvider) {
        return new StyleModule_ScreenHeaderStyleUtilsFactory(module, tokensProvider);
    }

    /**
     * The instance argument is not called. Each call returns a new ScreenHeaderStyleUtils wrapping
     * the given tokens, and no null check is applied.
     */
    public static ScreenHeaderStyleUtils screenHeaderStyleUtils(StyleModule instance, DesignTokens tokens) {
        return new ScreenHeaderStyleUtils(tokens);
    }

    @Override
    public final ScreenHeaderStyleUtils get() {
        return screenHeaderStyleUtils(this.module, (DesignTokens) this.tokensProvider.get());
    }
}
