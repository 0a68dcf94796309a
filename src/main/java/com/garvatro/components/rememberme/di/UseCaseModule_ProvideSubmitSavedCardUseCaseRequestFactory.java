/*
 * Supplies a SubmitSavedCardUseCaseRequest from
 * UseCaseModule.provideSubmitSavedCardUseCaseRequest. The request draws on sixteen dependencies:
 * the JWT decoder, the consumer repository, the saved-card components, the token, wallet and
 * wallet-screen state-flow repositories, a String, two Unit-returning callbacks, a token-details
 * mapper, log details, a RememberMeCallback, the RMStateManager, a logger, a card-metadata
 * repository and a PaymentStateRepository. The factory stores one provider per dependency and
 * resolves them all on each get(). The static builder passes them in the same order to the module
 * and rejects a null result. Several parameters share a raw type and differ only in type
 * arguments, so their positions matter.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.interfaces.data.PrimitiveStateRepository;
import com.garvatro.components.interfaces.error.CheckoutError;
import com.garvatro.components.interfaces.insight.LogDetails;
import com.garvatro.components.interfaces.insight.Logger;
import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.interfaces.model.CardMetadata;
import com.garvatro.components.interfaces.model.PayRequestPayload;
import com.garvatro.components.interfaces.model.TokenDetails;
import com.garvatro.components.interfaces.model.TokenDetailsResponse;
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardCvvComponents;
import com.garvatro.components.rememberme.data.ConsumerRepository;
import com.garvatro.components.rememberme.data.PaymentStateRepository;
import com.garvatro.components.rememberme.model.GetWalletResponse;
import com.garvatro.components.rememberme.model.RememberMeCallback;
import com.garvatro.components.rememberme.model.SubmitSavedCardUseCaseRequest;
import com.garvatro.components.rememberme.model.WalletScreenViewState;
import com.garvatro.components.rememberme.ui.manager.RMStateManager;
import com.garvatro.components.rememberme.utils.JWTDecoder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UseCaseModule_ProvideSubmitSavedCardUseCaseRequestFactory implements Factory<SubmitSavedCardUseCaseRequest> {
    private final UseCaseModule module;

    private final Provider<JWTDecoder> decoderProvider;

    private final Provider<ConsumerRepository> consumerRepositoryProvider;

    private final Provider<SavedCardCvvComponents> componentsProvider;

    private final Provider<PrimitiveStateFlowRepository<String>> tokenRepositoryProvider;

    /**
     * The only String provider; its value goes to the module unchanged as the fifth argument,
     * after the token repository.
     */
    private final Provider<String> stringProvider;

    /**
     * Callback taking a PayRequestPayload.RememberMe and returning Unit, passed to the module as
     * given.
     */
    private final Provider<Function1<PayRequestPayload.RememberMe, Unit>> functionProvider;

    /**
     * The wallet and wallet-screen repositories are both PrimitiveStateFlowRepository and differ
     * only by type argument (GetWalletResponse versus WalletScreenViewState); the same holds for
     * the String token repository above.
     */
    private final Provider<PrimitiveStateFlowRepository<GetWalletResponse>> walletRepositoryProvider;

    private final Provider<PrimitiveStateFlowRepository<WalletScreenViewState>> walletScreenRepositoryProvider;

    /**
     * Has the same Mapper<TokenDetailsResponse, TokenDetails> type that the
     * TokenDetailsResponseToTokenDetails factory in this package supplies.
     */
    private final Provider<Mapper<TokenDetailsResponse, TokenDetails>> mapperProvider;

    /**
     * Error callback taking a CheckoutError; it is a different Function1 type from the payment
     * callback, so the compiler keeps the two apart.
     */
    private final Provider<Function1<CheckoutError, Unit>> errorFunctionProvider;

    private final Provider<LogDetails> detailsProvider;

    private final Provider<RememberMeCallback> callbackProvider;

    private final Provider<RMStateManager> managerProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * Uses the non-flow PrimitiveStateRepository, holding a map from String keys to CardMetadata,
     * unlike the state-flow repositories above.
     */
    private final Provider<PrimitiveStateRepository<Map<String, CardMetadata>>> metadataRepositoryProvider;

    private final Provider<PaymentStateRepository> paymentStateRepositoryProvider;

    /**
     * Sixteen providers besides the module; the constructor checks none of them, so a null
     * provider only shows up as an exception on the first get().
     */
    public UseCaseModule_ProvideSubmitSavedCardUseCaseRequestFactory(UseCaseModule module,
            Provider<JWTDecoder> decoderProvider,
            Provider<ConsumerRepository> consumerRepositoryProvider,
            Provider<SavedCardCvvComponents> componentsProvider,
            Provider<PrimitiveStateFlowRepository<String>> tokenRepositoryProvider,
            Provider<String> stringProvider,
            Provider<Function1<PayRequestPayload.RememberMe, Unit>> functionProvider,
            Provider<PrimitiveStateFlowRepository<GetWalletResponse>> walletRepositoryProvider,
            Provider<PrimitiveStateFlowRepository<WalletScreenViewState>> walletScreenRepositoryProvider,
            Provider<Mapper<TokenDetailsResponse, TokenDetails>> mapperProvider,
            Provider<Function1<CheckoutError, Unit>> errorFunctionProvider,
            Provider<LogDetails> detailsProvider, Provider<RememberMeCallback> callbackProvider,
            Provider<RMStateManager> managerProvider, Provider<Logger> loggerProvider,
            Provider<PrimitiveStateRepository<Map<String, CardMetadata>>> metadataRepositoryProvider,
            Provider<PaymentStateRepository> paymentStateRepositoryProvider) {
        this.module = module;
        this.decoderProvider = decoderProvider;
        this.consumerRepositoryProvider = consumerRepositoryProvider;
        this.componentsProvider = componentsProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.stringProvider = stringProvider;
        this.functionProvider = functionProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.walletScreenRepositoryProvider = walletScreenRepositoryProvider;
        this.mapperProvider = mapperProvider;
        this.errorFunctionProvider = errorFunctionProvider;
        this.detailsProvider = detailsProvider;
        this.callbackProvider = callbackProvider;
        this.managerProvider = managerProvider;
        this.loggerProvider = loggerProvider;
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.paymentStateRepositoryProvider = paymentStateRepositoryProvider;
    }

    @Override
    public SubmitSavedCardUseCaseRequest get() {
        // All sixteen providers are resolved left to right on every call, and the module builds a
        // new request each time; a failure in any provider aborts the whole call before the module
        // runs.
        return provideSubmitSavedCardUseCaseRequest(module, decoderProvider.get(), consumerRepositoryProvider.get(), componentsProvider.get(), tokenRepositoryProvider.get(), stringProvider.get(), functionProvider.get(), walletRepositoryProvider.get(), walletScreenRepositoryProvider.get(), mapperProvider.get(), errorFunctionProvider.get(), detailsProvider.get(), callbackProvider.get(), managerProvider.get(), loggerProvider.get(), metadataRepositoryProvider.get(), paymentStateRepositoryProvider.get());
    }

    public static UseCaseModule_ProvideSubmitSavedCardUseCaseRequestFactory create(UseCaseModule module,
            Provider<JWTDecoder> decoderProvider,
            Provider<ConsumerRepository> consumerRepositoryProvider,
            Provider<SavedCardCvvComponents> componentsProvider,
            Provider<PrimitiveStateFlowRepository<String>> tokenRepositoryProvider,
            Provider<String> stringProvider,
            Provider<Function1<PayRequestPayload.RememberMe, Unit>> functionProvider,
            Provider<PrimitiveStateFlowRepository<GetWalletResponse>> walletRepositoryProvider,
            Provider<PrimitiveStateFlowRepository<WalletScreenViewState>> walletScreenRepositoryProvider,
            Provider<Mapper<TokenDetailsResponse, TokenDetails>> mapperProvider,
            Provider<Function1<CheckoutError, Unit>> errorFunctionProvider,
            Provider<LogDetails> detailsProvider, Provider<RememberMeCallback> callbackProvider,
            Provider<RMStateManager> managerProvider, Provider<Logger> loggerProvider,
            Provider<PrimitiveStateRepository<Map<String, CardMetadata>>> metadataRepositoryProvider,
            Provider<PaymentStateRepository> paymentStateRepositoryProvider) {
        return new UseCaseModule_ProvideSubmitSavedCardUseCaseRequestFactory(module, decoderProvider, consumerRepositoryProvider, componentsProvider, tokenRepositoryProvider, stringProvider, functionProvider, walletRepositoryProvider, walletScreenRepositoryProvider, mapperProvider, errorFunctionProvider, detailsProvider, callbackProvider, managerProvider, loggerProvider, metadataRepositoryProvider, paymentStateRepositoryProvider);
    }

    /**
     * The callback parameters use ? super wildcards, so direct callers may pass a function over a
     * supertype of the payload or error, which the exact Provider types in the fields do not
     * allow.
     */
    public static SubmitSavedCardUseCaseRequest provideSubmitSavedCardUseCaseRequest(
            UseCaseModule instance, JWTDecoder decoder, ConsumerRepository consumerRepository,
            SavedCardCvvComponents components,
            PrimitiveStateFlowRepository<String> tokenRepository, String string,
            Function1<? super PayRequestPayload.RememberMe, Unit> function,
            PrimitiveStateFlowRepository<GetWalletResponse> walletRepository,
            PrimitiveStateFlowRepository<WalletScreenViewState> walletScreenRepository,
            Mapper<TokenDetailsResponse, TokenDetails> mapper,
            Function1<? super CheckoutError, Unit> errorFunction, LogDetails details,
            RememberMeCallback callback, RMStateManager manager, Logger logger,
            PrimitiveStateRepository<Map<String, CardMetadata>> metadataRepository,
            PaymentStateRepository paymentStateRepository) {
        // Argument order must match the module method exactly: decoder, consumer repository,
        // components, token repository, string, payment callback, wallet repository, wallet-screen
        // repository, mapper, error callback, details, RememberMeCallback, manager, logger,
        // metadata repository, payment-state repository.
        SubmitSavedCardUseCaseRequest request = instance.provideSubmitSavedCardUseCaseRequest(decoder, consumerRepository, components, tokenRepository, string, function, walletRepository, walletScreenRepository, mapper, errorFunction, details, callback, manager, logger, metadataRepository, paymentStateRepository);
        // Throws NullPointerException if the module returned null, so get() never yields a null
        // request.
        Preconditions.checkNotNullFromProvides(request);
        return request;
    }
}
