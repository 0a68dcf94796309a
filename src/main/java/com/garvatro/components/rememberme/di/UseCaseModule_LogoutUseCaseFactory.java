/*
 * Supplies a LogoutUseCase from UseCaseModule, given a wallet-response state-flow repository, a
 * String token state-flow repository and the SavedCardCvvComponents. get() resolves the three
 * providers on each call. The static builder passes them to the module and rejects a null result.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardCvvComponents;
import com.garvatro.components.rememberme.model.GetWalletResponse;
import com.garvatro.components.rememberme.usecase.LogoutUseCase;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UseCaseModule_LogoutUseCaseFactory implements Factory<LogoutUseCase> {
    private final UseCaseModule module;

    /**
     * The wallet and token repositories share the raw type PrimitiveStateFlowRepository; only
     * their type arguments tell them apart. Since those are erased at run time, a swap made
     * through raw or unchecked wiring would not be caught until the values are used.
     */
    private final Provider<PrimitiveStateFlowRepository<GetWalletResponse>> walletRepositoryProvider;

    private final Provider<PrimitiveStateFlowRepository<String>> tokenRepositoryProvider;

    private final Provider<SavedCardCvvComponents> componentsProvider;

    public UseCaseModule_LogoutUseCaseFactory(UseCaseModule module,
            Provider<PrimitiveStateFlowRepository<GetWalletResponse>> walletRepositoryProvider,
            Provider<PrimitiveStateFlowRepository<String>> tokenRepositoryProvider,
            Provider<SavedCardCvvComponents> componentsProvider) {
        this.module = module;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.componentsProvider = componentsProvider;
    }

    @Override
    public LogoutUseCase get() {
        // Provider order on each call is wallet repository, token repository, then components.
        return logoutUseCase(module, walletRepositoryProvider.get(), tokenRepositoryProvider.get(), componentsProvider.get());
    }

    public static UseCaseModule_LogoutUseCaseFactory create(UseCaseModule module,
            Provider<PrimitiveStateFlowRepository<GetWalletResponse>> walletRepositoryProvider,
            Provider<PrimitiveStateFlowRepository<String>> tokenRepositoryProvider,
            Provider<SavedCardCvvComponents> componentsProvider) {
        return new UseCaseModule_LogoutUseCaseFactory(module, walletRepositoryProvider, tokenRepositoryProvider, componentsProvider);
    }

    public static LogoutUseCase logoutUseCase(UseCaseModule instance,
            PrimitiveStateFlowRepository<GetWalletResponse> walletRepository,
            PrimitiveStateFlowRepository<String> tokenRepository,
            SavedCardCvvComponents components) {
        LogoutUseCase useCase = instance.logoutUseCase(walletRepository, tokenRepository, components);
        // The module receives wallet repository first and token repository second; keep the two in
        // this order.
        Preconditions.checkNotNullFromProvides(useCase);
        // Null from the module raises NullPointerException instead of being returned.
        return useCase;
    }
}
