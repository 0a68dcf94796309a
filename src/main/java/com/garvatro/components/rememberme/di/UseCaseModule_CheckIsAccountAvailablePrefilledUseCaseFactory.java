/*
 * Supplies a SuspendUseCase that takes a RememberMeAccountIdentifier and yields Unit, built by
 * UseCaseModule.checkIsAccountAvailablePrefilledUseCase. The factory holds the module and four
 * providers. Each get() pulls one value from every provider and passes them to the static builder,
 * which calls the module and rejects a null result. The static create method and the constructor
 * wire the same factory from the same arguments.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.interfaces.usecase.SuspendUseCase;
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier;
import com.garvatro.components.rememberme.model.RememberMeComponentConfig;
import com.garvatro.components.rememberme.usecase.CreateHintUseCase;

import kotlin.Unit;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UseCaseModule_CheckIsAccountAvailablePrefilledUseCaseFactory implements Factory<SuspendUseCase<RememberMeAccountIdentifier, Unit>> {
    private final UseCaseModule module;

    private final Provider<RememberMeComponentConfig> configProvider;

    private final Provider<CreateHintUseCase> createHintUseCaseProvider;

    /**
     * Boolean state-flow repository; only its type argument sets it apart from the String and
     * GetWalletResponse state-flow repositories that other factories in this package take.
     */
    private final Provider<PrimitiveStateFlowRepository<Boolean>> repositoryProvider;

    private final Provider<CheckoutKMPRememberMe> checkoutKMPRememberMeProvider;

    public UseCaseModule_CheckIsAccountAvailablePrefilledUseCaseFactory(UseCaseModule module,
            Provider<RememberMeComponentConfig> configProvider,
            Provider<CreateHintUseCase> createHintUseCaseProvider,
            Provider<PrimitiveStateFlowRepository<Boolean>> repositoryProvider,
            Provider<CheckoutKMPRememberMe> checkoutKMPRememberMeProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.createHintUseCaseProvider = createHintUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.checkoutKMPRememberMeProvider = checkoutKMPRememberMeProvider;
    }

    @Override
    public SuspendUseCase<RememberMeAccountIdentifier, Unit> get() {
        // Every call resolves all four providers again, in argument order (config first), and asks
        // the module for a new use case, so two calls make two module calls; this class keeps no
        // result between calls.
        return checkIsAccountAvailablePrefilledUseCase(module, configProvider.get(), createHintUseCaseProvider.get(), repositoryProvider.get(), checkoutKMPRememberMeProvider.get());
    }

    public static UseCaseModule_CheckIsAccountAvailablePrefilledUseCaseFactory create(
            UseCaseModule module, Provider<RememberMeComponentConfig> configProvider,
            Provider<CreateHintUseCase> createHintUseCaseProvider,
            Provider<PrimitiveStateFlowRepository<Boolean>> repositoryProvider,
            Provider<CheckoutKMPRememberMe> checkoutKMPRememberMeProvider) {
        return new UseCaseModule_CheckIsAccountAvailablePrefilledUseCaseFactory(module, configProvider, createHintUseCaseProvider, repositoryProvider, checkoutKMPRememberMeProvider);
    }

    public static SuspendUseCase<RememberMeAccountIdentifier, Unit> checkIsAccountAvailablePrefilledUseCase(
            UseCaseModule instance, RememberMeComponentConfig config,
            CreateHintUseCase createHintUseCase,
            PrimitiveStateFlowRepository<Boolean> repository, CheckoutKMPRememberMe checkoutKMPRememberMe) {
        // The module takes config, hint use case, repository, then checkout object, which is a
        // different order from the one the fields are stored in, so keep this call matched to the
        // module's signature when either one changes.
        SuspendUseCase<RememberMeAccountIdentifier, Unit> useCase = instance.checkIsAccountAvailablePrefilledUseCase(config, createHintUseCase, repository, checkoutKMPRememberMe);
        // Throws NullPointerException if the module returned null, so get() never hands out null.
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }
}
