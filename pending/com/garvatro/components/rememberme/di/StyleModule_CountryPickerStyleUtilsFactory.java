/*
 * Builds CountryPickerStyleUtils through StyleModule for Dagger from three inputs: design tokens,
 * a CountryPickerResourceProvider and a ScreenHeaderStyleUtils. get() fetches each input from its
 * provider, casts it and lets the module build the result. The static method does the same for
 * callers that already hold the values. The ScreenHeaderStyleUtils input has the type that
 * StyleModule_ScreenHeaderStyleUtilsFactory produces, and both factories rely on DesignTokens.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.utils.CountryPickerResourceProvider;
import com.garvatro.components.ui.utils.CountryPickerStyleUtils;
import com.garvatro.components.ui.utils.ScreenHeaderStyleUtils;

import dagger.internal.Provider;

public final class StyleModule_CountryPickerStyleUtilsFactory implements dagger.internal.Factory {
    private final Provider headerStyleUtilsProvider;
    private final StyleModule module;
    private final Provider resourceProviderProvider;
    private final Provider tokensProvider;

    /**
     * The three inputs share the type Provider, so their order must match create. A mix-up shows up
     * only as a ClassCastException when get() casts each result.
     */
    public StyleModule_CountryPickerStyleUtilsFactory(StyleModule module, Provider tokensProvider, Provider resourceProviderProvider, Provider headerStyleUtilsProvider) {
        this.module = module;
        this.tokensProvider = tokensProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.headerStyleUtilsProvider = headerStyleUtilsProvider;
    }

    /**
     * A null from the module is not returned: checkNotNullFromProvides turns it into a
     * NullPointerException.
     */
    public static CountryPickerStyleUtils countryPickerStyleUtils(StyleModule instance, DesignTokens tokens, CountryPickerResourceProvider countryPickerResourceProvider, ScreenHeaderStyleUtils screenHeaderStyleUtils) {
        CountryPickerStyleUtils countryPickerStyleUtilsCountryPickerStyleUtils = instance.countryPickerStyleUtils(tokens, countryPickerResourceProvider, screenHeaderStyleUtils);
        dagger.internal.Preconditions.checkNotNullFromProvides(countryPickerStyleUtilsCountryPickerStyleUtils);
        return countryPickerStyleUtilsCountryPickerStyleUtils;
    }

    /**
     * Only forwards to the constructor, so keep its parameter order in step with the
     * constructor's.
     */
    public static StyleModule_CountryPickerStyleUtilsFactory create(StyleModule module, Provider tokensProvider, Provider resourceProviderProvider, Provider headerStyleUtilsProvider) {
        return new StyleModule_CountryPickerStyleUtilsFactory(module, tokensProvider, resourceProviderProvider, headerStyleUtilsProvider);
    }

    @Override
    public final CountryPickerStyleUtils get() {
        // Providers are read in the order tokens, resource provider, header utils on every call,
        // and nothing is cached. Each get() therefore yields whatever the module builds from fresh
        // provider values.
        CountryPickerStyleUtils countryPickerStyleUtilsCountryPickerStyleUtils = this.module.countryPickerStyleUtils((DesignTokens) this.tokensProvider.get(), (CountryPickerResourceProvider) this.resourceProviderProvider.get(), (ScreenHeaderStyleUtils) this.headerStyleUtilsProvider.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(countryPickerStyleUtilsCountryPickerStyleUtils);
        return countryPickerStyleUtilsCountryPickerStyleUtils;
    }
}
