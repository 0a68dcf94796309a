package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.error.CheckoutError;
import com.garvatro.components.interfaces.insight.LogDetails;
import com.garvatro.components.interfaces.insight.Logger;
import com.garvatro.components.rememberme.model.RememberMeComponentConfig;
import com.garvatro.components.rememberme.savecard.SaveCardViewStateRepository;
import com.garvatro.components.rememberme.utils.JWTTokenEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ph.e_2;

/**
 * Supplies a SaveCardViewStateRepository that RepositoryModule builds from seven inputs. Every
 * call reads each input from its own field with get(), and nothing is kept between calls.
 */
public final class RepositoryModule_SaveCardViewStateRepositoryFactory implements ph.b_2 {
    private final e_2 booleanProvider;
    private final e_2 detailsProvider;
    private final e_2 encoderProvider;
    private final e_2 errorHandlerProvider;
    private final e_2 configProvider;
    private final e_2 loggerProvider;
    private final RepositoryModule module;
    private final e_2 styleProvider;

    /**
     * All seven inputs share the type e_2, so the compiler cannot catch two swapped arguments. The
     * order here must match create and every caller of create.
     */
    public RepositoryModule_SaveCardViewStateRepositoryFactory(RepositoryModule module, e_2 booleanProvider, e_2 styleProvider, e_2 encoderProvider, e_2 errorHandlerProvider, e_2 detailsProvider, e_2 loggerProvider, e_2 configProvider) {
        this.module = module;
        this.booleanProvider = booleanProvider;
        this.styleProvider = styleProvider;
        this.encoderProvider = encoderProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.detailsProvider = detailsProvider;
        this.loggerProvider = loggerProvider;
        this.configProvider = configProvider;
    }

    public static RepositoryModule_SaveCardViewStateRepositoryFactory create(RepositoryModule module, e_2 booleanProvider, e_2 styleProvider, e_2 encoderProvider, e_2 errorHandlerProvider, e_2 detailsProvider, e_2 loggerProvider, e_2 configProvider) {
        return new RepositoryModule_SaveCardViewStateRepositoryFactory(module, booleanProvider, styleProvider, encoderProvider, errorHandlerProvider, detailsProvider, loggerProvider, configProvider);
    }

    /**
     * This does the same steps as get(): both build through the module and pass the result to
     * mi.b_2.h before returning it. Change the two together.
     */
    public static SaveCardViewStateRepository saveCardViewStateRepository(RepositoryModule instance, boolean isSaveCard, DefaultStyleProvider styleProvider, JWTTokenEncoder encoder, Function1<? super CheckoutError, Unit> errorHandler, LogDetails details, Logger logger, RememberMeComponentConfig config) {
        SaveCardViewStateRepository saveCardViewStateRepository = instance.saveCardViewStateRepository(isSaveCard, styleProvider, encoder, errorHandler, details, logger, config);
        mi.b_2.h(saveCardViewStateRepository);
        return saveCardViewStateRepository;
    }

    @Override
    public final SaveCardViewStateRepository get() {
        // Each cast is checked only at run time, so a wrongly wired input fails here with
        // ClassCastException. The raw Function1 cast cannot check its type arguments.
        SaveCardViewStateRepository saveCardViewStateRepository = this.module.saveCardViewStateRepository((Boolean) this.booleanProvider.get(), (DefaultStyleProvider) this.styleProvider.get(), (JWTTokenEncoder) this.encoderProvider.get(), (Function1) this.errorHandlerProvider.get(), (LogDetails) this.detailsProvider.get(), (Logger) this.loggerProvider.get(), (RememberMeComponentConfig) this.configProvider.get());
        mi.b_2.h(saveCardViewStateRepository);
        return saveCardViewStateRepository;
    }
}
