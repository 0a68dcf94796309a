/*
 * Builds a CheckoutKMPRememberMe for dependency injection from nine provided values and a
 * RememberMeModule. The constructor and create only store the module and providers. get reads
 * every provider and passes the values to the static kmpRememberMe. kmpRememberMe delegates to the
 * module's own kmpRememberMe and then rejects a null result. The static method can also be called
 * with values that are already resolved, without going through any provider.
 */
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

import dagger.internal.Provider;

public final class RememberMeModule_KmpRememberMeFactory implements dagger.internal.Factory {
    private final Provider clickHandlerProvider;
    private final Provider configProvider;
    private final Provider environmentProvider;
    /**
     * Supplies the PrimitiveStateFlowRepository of String that becomes the seventh argument of the
     * module call.
     */
    private final Provider jwtTokenRepositoryProvider;
    /**
     * Held directly rather than through a provider, so every get call builds through this same
     * module instance.
     */
    private final RememberMeModule module;
    private final Provider localeProvider;
    private final Provider loggerProvider;
    /**
     * Yields a plain String, which sits between the design tokens and the token repository in the
     * argument list.
     */
    private final Provider textProvider;
    private final Provider tokensProvider;
    private final Provider translationsProvider;

    /**
     * Nine providers share one type, so their order must match across this constructor, create and
     * get. The order is translations, locale, click handler, environment, tokens, text, token
     * repository, logger, config. A reordering compiles and surfaces only as a ClassCastException
     * in get.
     */
    public RememberMeModule_KmpRememberMeFactory(RememberMeModule rememberMeModule, Provider translationsProvider, Provider localeProvider, Provider clickHandlerProvider, Provider environmentProvider, Provider tokensProvider, Provider textProvider, Provider jwtTokenRepositoryProvider, Provider loggerProvider, Provider configProvider) {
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

    /**
     * Forwards its arguments to the constructor in the same order and adds no caching. Any scoping
     * has to come from whatever calls it.
     */
    public static RememberMeModule_KmpRememberMeFactory create(RememberMeModule rememberMeModule, Provider translationsProvider, Provider localeProvider, Provider clickHandlerProvider, Provider environmentProvider, Provider tokensProvider, Provider textProvider, Provider jwtTokenRepositoryProvider, Provider loggerProvider, Provider configProvider) {
        return new RememberMeModule_KmpRememberMeFactory(rememberMeModule, translationsProvider, localeProvider, clickHandlerProvider, environmentProvider, tokensProvider, textProvider, jwtTokenRepositoryProvider, loggerProvider, configProvider);
    }

    /**
     * Parameters follow the provider order exactly, so each value lines up with the module
     * method's matching parameter.
     */
    public static CheckoutKMPRememberMe kmpRememberMe(RememberMeModule rememberMeModule, Map<ComponentTranslationKey, String> map, Locale locale, KMPRememberMeClickHandler clickHandler, Environment environment, DesignTokens designTokens, String text, PrimitiveStateFlowRepository<String> primitiveStateFlowRepository, RememberMeLogger rememberMeLogger, RememberMeComponentConfig rememberMeComponentConfig) {
        CheckoutKMPRememberMe rememberMe = rememberMeModule.kmpRememberMe(map, locale, clickHandler, environment, designTokens, text, primitiveStateFlowRepository, rememberMeLogger, rememberMeComponentConfig);
        // Dagger's check throws NullPointerException if the module returned null. Callers of get
        // therefore never receive null from this factory.
        dagger.internal.Preconditions.checkNotNullFromProvides(rememberMe);
        return rememberMe;
    }

    /**
     * The factory stores no result, so whether repeated calls share one instance depends entirely
     * on the module's kmpRememberMe.
     */
    @Override
    public CheckoutKMPRememberMe get() {
        // The translations map and the token repository are cast through raw types. Wrong key or
        // element types are therefore not checked here. Every provider is read again on each call.
        return kmpRememberMe(this.module, (Map) this.translationsProvider.get(), (Locale) this.localeProvider.get(), (KMPRememberMeClickHandler) this.clickHandlerProvider.get(), (Environment) this.environmentProvider.get(), (DesignTokens) this.tokensProvider.get(), (String) this.textProvider.get(), (PrimitiveStateFlowRepository) this.jwtTokenRepositoryProvider.get(), (RememberMeLogger) this.loggerProvider.get(), (RememberMeComponentConfig) this.configProvider.get());
    }
}
