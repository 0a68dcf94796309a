package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.utils.CountryPickerResourceProvider;
import com.garvatro.components.ui.utils.CountryPickerStyleUtils;
import com.garvatro.components.ui.utils.ScreenHeaderStyleUtils;

import ph.e_2;

/**
 * Supplies CountryPickerStyleUtils, which StyleModule builds from design tokens, a country-picker
 * resource provider and ScreenHeaderStyleUtils.
 */
public final class StyleModule_CountryPickerStyleUtilsFactory implements ph.b_2 {
    private final e_2 headerStyleUtilsProvider;
    private final StyleModule module;
    private final e_2 resourceProviderProvider;
    private final e_2 tokensProvider;

    /**
     * The three inputs share the type e_2, so their order must match create. A mix-up shows up
     * only as a ClassCastException when get() casts each result.
     */
    public StyleModule_CountryPickerStyleUtilsFactory(StyleModule module, e_2 tokensProvider, e_2 resourceProviderProvider, e_2 headerStyleUtilsProvider) {
        this.module = module;
        this.tokensProvider = tokensProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.headerStyleUtilsProvider = headerStyleUtilsProvider;
    }

    public static CountryPickerStyleUtils countryPickerStyleUtils(StyleModule instance, DesignTokens tokens, CountryPickerResourceProvider countryPickerResourceProvider, ScreenHeaderStyleUtils screenHeaderStyleUtils) {
        CountryPickerStyleUtils countryPickerStyleUtilsCountryPickerStyleUtils = instance.countryPickerStyleUtils(tokens, countryPickerResourceProvider, screenHeaderStyleUtils);
        mi.b_2.h(countryPickerStyleUtilsCountryPickerStyleUtils);
        return countryPickerStyleUtilsCountryPickerStyleUtils;
    }

    public static StyleModule_CountryPickerStyleUtilsFactory create(StyleModule module, e_2 tokensProvider, e_2 resourceProviderProvider, e_2 headerStyleUtilsProvider) {
        return new StyleModule_CountryPickerStyleUtilsFactory(module, tokensProvider, resourceProviderProvider, headerStyleUtilsProvider);
    }

    @Override
    public final CountryPickerStyleUtils get() {
        // All three inputs are fetched again on every call; nothing is reused from an earlier
        // call.
        CountryPickerStyleUtils countryPickerStyleUtilsCountryPickerStyleUtils = this.module.countryPickerStyleUtils((DesignTokens) this.tokensProvider.get(), (CountryPickerResourceProvider) this.resourceProviderProvider.get(), (ScreenHeaderStyleUtils) this.headerStyleUtilsProvider.get());
        mi.b_2.h(countryPickerStyleUtilsCountryPickerStyleUtils);
        return countryPickerStyleUtilsCountryPickerStyleUtils;
    }
}
