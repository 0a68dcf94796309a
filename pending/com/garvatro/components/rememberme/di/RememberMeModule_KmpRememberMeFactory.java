package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.Environment;
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey;
import com.garvatro.components.interfaces.localisation.Locale;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.kmp.rememberme.logging.RememberMeLogger;
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;
import com.garvatro.components.rememberme.model.RememberMeComponentConfig;
import com.garvatro.components.rememberme.utils.KMPRememberMeClickHandler;

import java.util.Map;

import ph.e_2;

public final class RememberMeModule_KmpRememberMeFactory implements ph.b_2 {
    private final e_2 clickHandlerProvider;
    private final e_2 configProvider;
    private final e_2 environmentProvider;
    private final e_2 jwtTokenRepositoryProvider;
    private final RememberMeModule module;
    private final e_2 localeProvider;
    private final e_2 loggerProvider;
    private final e_2 textProvider;
    private final e_2 tokensProvider;
    private final e_2 translationsProvider;

    /**
     * Nine providers share one type, so their order must match across this constructor, create and
     * get. The order is translations, locale, click handler, environment, tokens, text, token
     * repository, logger, config. A reordering compiles and surfaces only as a ClassCastException
     * in get.
     */
    public RememberMeModule_KmpRememberMeFactory(RememberMeModule rememberMeModule, e_2 translationsProvider, e_2 localeProvider, e_2 clickHandlerProvider, e_2 environmentProvider, e_2 tokensProvider, e_2 textProvider, e_2 jwtTokenRepositoryProvider, e_2 loggerProvider, e_2 configProvider) {
        this.module = rememberMeModule;
        this.translationsProvider = translationsProvider;
        this.localeProvider = localeProvider;
        this.clickHandlerProvider = clickHandlerProvider;
        this.environmentProvider = environmentProvider;
        this.tokensProvider = tokensProvider;
        this.textProvider = textProvider;
        this.jwtTokenRepositoryProvider = jwtTokenRepositoryProvider;
        this.loggerProvider = loggerProvider;
        this.configProvider = configProvider;
    }

    public static RememberMeModule_KmpRememberMeFactory create(RememberMeModule rememberMeModule, e_2 translationsProvider, e_2 localeProvider, e_2 clickHandlerProvider, e_2 environmentProvider, e_2 tokensProvider, e_2 textProvider, e_2 jwtTokenRepositoryProvider, e_2 loggerProvider, e_2 configProvider) {
        return new RememberMeModule_KmpRememberMeFactory(rememberMeModule, translationsProvider, localeProvider, clickHandlerProvider, environmentProvider, tokensProvider, textProvider, jwtTokenRepositoryProvider, loggerProvider, configProvider);
    }

    public static CheckoutKMPRememberMe kmpRememberMe(RememberMeModule rememberMeModule, Map<ComponentTranslationKey, String> map, Locale locale, KMPRememberMeClickHandler clickHandler, Environment environment, DesignTokens designTokens, String text, PrimitiveStateFlowRepository<String> primitiveStateFlowRepository, RememberMeLogger rememberMeLogger, RememberMeComponentConfig rememberMeComponentConfig) {
        CheckoutKMPRememberMe rememberMe = rememberMeModule.kmpRememberMe(map, locale, clickHandler, environment, designTokens, text, primitiveStateFlowRepository, rememberMeLogger, rememberMeComponentConfig);
        mi.b_2.h(rememberMe);
        return rememberMe;
    }

    @Override
    public CheckoutKMPRememberMe get() {
        // The translations map and the token repository are cast through raw types. Wrong key or
        // element types are therefore not checked here. Every provider is read again on each call.
        return kmpRememberMe(this.module, (Map) this.translationsProvider.get(), (Locale) this.localeProvider.get(), (KMPRememberMeClickHandler) this.clickHandlerProvider.get(), (Environment) this.environmentProvider.get(), (DesignTokens) this.tokensProvider.get(), (String) this.textProvider.get(), (PrimitiveStateFlowRepository) this.jwtTokenRepositoryProvider.get(), (RememberMeLogger) this.loggerProvider.get(), (RememberMeComponentConfig) this.configProvider.get());
    }
}
