/*
 * Builds a SaveCardViewStateRepository through RepositoryModule for Dagger. The factory holds the
 * module and seven providers. Each get() pulls one value from every provider, casts it to the
 * matching parameter type and hands all seven to the module in a fixed order. The static
 * saveCardViewStateRepository takes those values directly, for callers that already have them.
 * Both paths pass the result through Preconditions.checkNotNullFromProvides, so a null from the
 * module becomes a NullPointerException instead of a returned value. The styleProvider input has
 * the type that StyleModule_StyleProviderFactory supplies.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.error.CheckoutError;
import com.garvatro.components.interfaces.insight.LogDetails;
import com.garvatro.components.interfaces.insight.Logger;
import com.garvatro.components.rememberme.model.RememberMeComponentConfig;
import com.garvatro.components.rememberme.savecard.SaveCardViewStateRepository;
import com.garvatro.components.rememberme.utils.JWTTokenEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dagger.internal.Provider;

public final class RepositoryModule_SaveCardViewStateRepositoryFactory implements dagger.internal.Factory {
    /**
     * Yields the Boolean that get() unboxes for the module's isSaveCard flag.
     */
    private final Provider booleanProvider;
    private final Provider detailsProvider;
    private final Provider encoderProvider;
    private final Provider errorHandlerProvider;
    private final Provider configProvider;
    private final Provider loggerProvider;
    /**
     * Receiver for every build. It is set once in the constructor and reused by each get() call.
     */
    private final RepositoryModule module;
    private final Provider styleProvider;

    /**
     * All seven inputs share the type Provider, so the compiler cannot catch two swapped arguments. The
     * order here must match create and every caller of create.
     */
    public RepositoryModule_SaveCardViewStateRepositoryFactory(RepositoryModule module, Provider booleanProvider, Provider styleProvider, Provider encoderProvider, Provider errorHandlerProvider, Provider detailsProvider, Provider loggerProvider, Provider configProvider) {
        this.module = module;
        this.booleanProvider = booleanProvider;
        this.styleProvider = styleProvider;
        this.encoderProvider = encoderProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.detailsProvider = detailsProvider;
        this.loggerProvider = loggerProvider;
        this.configProvider = configProvider;
    }

    /**
     * Only forwards to the constructor, with the arguments in the same order.
     */
    public static RepositoryModule_SaveCardViewStateRepositoryFactory create(RepositoryModule module, Provider booleanProvider, Provider styleProvider, Provider encoderProvider, Provider errorHandlerProvider, Provider detailsProvider, Provider loggerProvider, Provider configProvider) {
        return new RepositoryModule_SaveCardViewStateRepositoryFactory(module, booleanProvider, styleProvider, encoderProvider, errorHandlerProvider, detailsProvider, loggerProvider, configProvider);
    }

    /**
     * This does the same steps as get(): both build through the module and pass the result to
     * Preconditions.checkNotNullFromProvides before returning it. Change the two together.
     */
    public static SaveCardViewStateRepository saveCardViewStateRepository(RepositoryModule instance, boolean isSaveCard, DefaultStyleProvider styleProvider, JWTTokenEncoder encoder, Function1<? super CheckoutError, Unit> errorHandler, LogDetails details, Logger logger, RememberMeComponentConfig config) {
        SaveCardViewStateRepository saveCardViewStateRepository = instance.saveCardViewStateRepository(isSaveCard, styleProvider, encoder, errorHandler, details, logger, config);
        // Throws NullPointerException if the module returned null, so this method never returns
        // null.
        dagger.internal.Preconditions.checkNotNullFromProvides(saveCardViewStateRepository);
        return saveCardViewStateRepository;
    }

    @Override
    public final SaveCardViewStateRepository get() {
        // Nothing is cached here: each call queries all seven providers again and asks the module
        // for a new build. Unboxing the Boolean means a null from booleanProvider fails with
        // NullPointerException before the module is called. A provider of the wrong type fails
        // with ClassCastException at its cast.
        SaveCardViewStateRepository saveCardViewStateRepository = this.module.saveCardViewStateRepository((Boolean) this.booleanProvider.get(), (DefaultStyleProvider) this.styleProvider.get(), (JWTTokenEncoder) this.encoderProvider.get(), (Function1) this.errorHandlerProvider.get(), (LogDetails) this.detailsProvider.get(), (Logger) this.loggerProvider.get(), (RememberMeComponentConfig) this.configProvider.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(saveCardViewStateRepository);
        return saveCardViewStateRepository;
    }
}
