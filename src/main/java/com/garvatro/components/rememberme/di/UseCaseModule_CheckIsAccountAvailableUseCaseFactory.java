/*
 * Supplies the non-prefilled account-availability SuspendUseCase, which takes a
 * RememberMeAccountIdentifier and yields Unit, from UseCaseModule.checkIsAccountAvailableUseCase.
 * It keeps the module and four providers, resolves them on each get(), and passes them to the
 * static builder, which rejects a null module result. It has the same result type as the prefilled
 * variant but takes different inputs, with the checkout object first, and needs a shared-flow
 * repository of RememberMeScreen where the prefilled variant needs a Boolean state-flow
 * repository.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository;
import com.garvatro.components.interfaces.usecase.SuspendUseCase;
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier;
import com.garvatro.components.rememberme.model.RememberMeComponentConfig;
import com.garvatro.components.rememberme.model.RememberMeScreen;
import com.garvatro.components.rememberme.usecase.CreateHintUseCase;

import kotlin.Unit;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UseCaseModule_CheckIsAccountAvailableUseCaseFactory implements Factory<SuspendUseCase<RememberMeAccountIdentifier, Unit>> {
    private final UseCaseModule module;

    private final Provider<CheckoutKMPRememberMe> checkoutKMPRememberMeProvider;

    private final Provider<RememberMeComponentConfig> configProvider;

    private final Provider<CreateHintUseCase> createHintUseCaseProvider;

    /**
     * A shared-flow repository keyed by RememberMeScreen; the PrimitiveSharedFlowRepository type
     * means a state-flow binding cannot be passed here by mistake.
     */
    private final Provider<PrimitiveSharedFlowRepository<RememberMeScreen>> repositoryProvider;

    public UseCaseModule_CheckIsAccountAvailableUseCaseFactory(UseCaseModule module,
            Provider<CheckoutKMPRememberMe> checkoutKMPRememberMeProvider,
            Provider<RememberMeComponentConfig> configProvider,
            Provider<CreateHintUseCase> createHintUseCaseProvider,
            Provider<PrimitiveSharedFlowRepository<RememberMeScreen>> repositoryProvider) {
        this.module = module;
        this.checkoutKMPRememberMeProvider = checkoutKMPRememberMeProvider;
        this.configProvider = configProvider;
        this.createHintUseCaseProvider = createHintUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SuspendUseCase<RememberMeAccountIdentifier, Unit> get() {
        // Providers are resolved left to right, so checkoutKMPRememberMe.get() runs before config,
        // unlike the prefilled factory; any side effects in those providers happen in that order,
        // once per get().
        return checkIsAccountAvailableUseCase(module, checkoutKMPRememberMeProvider.get(), configProvider.get(), createHintUseCaseProvider.get(), repositoryProvider.get());
    }

    public static UseCaseModule_CheckIsAccountAvailableUseCaseFactory create(
            UseCaseModule module, Provider<CheckoutKMPRememberMe> checkoutKMPRememberMeProvider,
            Provider<RememberMeComponentConfig> configProvider,
            Provider<CreateHintUseCase> createHintUseCaseProvider,
            Provider<PrimitiveSharedFlowRepository<RememberMeScreen>> repositoryProvider) {
        return new UseCaseModule_CheckIsAccountAvailableUseCaseFactory(module, checkoutKMPRememberMeProvider, configProvider, createHintUseCaseProvider, repositoryProvider);
    }

    public static SuspendUseCase<RememberMeAccountIdentifier, Unit> checkIsAccountAvailableUseCase(
            UseCaseModule instance, CheckoutKMPRememberMe checkoutKMPRememberMe,
            RememberMeComponentConfig config, CreateHintUseCase createHintUseCase,
            PrimitiveSharedFlowRepository<RememberMeScreen> repository) {
        // Arguments go in the module's order: checkout object, config, hint use case, then
        // repository.
        SuspendUseCase<RememberMeAccountIdentifier, Unit> useCase = instance.checkIsAccountAvailableUseCase(checkoutKMPRememberMe, config, createHintUseCase, repository);
        // A null result from the module becomes a NullPointerException here and never reaches the
        // caller.
        Preconditions.checkNotNullFromProvides(useCase);
        return useCase;
    }
}
