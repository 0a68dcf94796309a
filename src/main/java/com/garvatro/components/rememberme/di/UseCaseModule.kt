/*
 * Constructs the remember-me use cases from the repositories, decoder, loggers and callbacks
 * handed in, with one function per use case. The module keeps no state of its own. The JWT decoder
 * goes into token-expiry monitoring, wallet mapping and saved-card submission. The string-token
 * repository goes into logout, wallet mapping and saved-card submission. CreateHintUseCase is
 * built here and is itself an input to both account checks.
 */
package com.garvatro.components.rememberme.di

import com.garvatro.components.interfaces.data.PrimitiveSharedFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.data.PrimitiveStateRepository
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.model.CardMetadata
import com.garvatro.components.interfaces.model.PayRequestPayload
import com.garvatro.components.interfaces.model.TokenDetails
import com.garvatro.components.interfaces.model.TokenDetailsResponse
import com.garvatro.components.interfaces.usecase.SuspendUseCase
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardCvvComponents
import com.garvatro.components.rememberme.data.AuthInfoRepository
import com.garvatro.components.rememberme.data.AuthenticationRepository
import com.garvatro.components.rememberme.data.ChallengeRepository
import com.garvatro.components.rememberme.data.ConsumerRepository
import com.garvatro.components.rememberme.data.PaymentStateRepository
import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.rememberme.model.RememberMeCallback
import com.garvatro.components.rememberme.model.RememberMeComponentConfig
import com.garvatro.components.rememberme.model.RememberMeScreen
import com.garvatro.components.rememberme.model.SubmitSavedCardUseCaseRequest
import com.garvatro.components.rememberme.model.WalletScreenViewState
import com.garvatro.components.rememberme.ui.manager.RMStateManager
import com.garvatro.components.rememberme.usecase.CheckIsAccountAvailablePrefilledUseCase
import com.garvatro.components.rememberme.usecase.CheckIsAccountAvailableUseCase
import com.garvatro.components.rememberme.usecase.CreateHintChallengeUseCase
import com.garvatro.components.rememberme.usecase.CreateHintChallengeUseCaseImpl
import com.garvatro.components.rememberme.usecase.CreateHintUseCase
import com.garvatro.components.rememberme.usecase.LogoutUseCase
import com.garvatro.components.rememberme.usecase.MapJWTTokenToWalletUseCase
import com.garvatro.components.rememberme.usecase.RespondChallengeUseCase
import com.garvatro.components.rememberme.usecase.RespondChallengeUseCaseImpl
import com.garvatro.components.rememberme.utils.ClientTokenExpiryMonitor
import com.garvatro.components.rememberme.utils.JWTDecoder
import com.garvatro.components.rememberme.utils.TokenDetailsResponseToTokenDetails

/**
 * The remember-me use cases, as the UseCaseModule factories ask for them. Native authentication is
 * the default when the component has no configuration.
 */
internal class UseCaseModule {

    /**
     * The monitor is built from the token repository, the JWT decoder and the logger; these are
     * the only dependencies it receives here.
     */
    fun clientTokenExpiryMonitor(
        repository: PrimitiveStateFlowRepository<String>,
        decoder: JWTDecoder,
        logger: Logger,
    ): ClientTokenExpiryMonitor = ClientTokenExpiryMonitor(repository, decoder, logger)

    /** [merchant] is the merchant's public key the code is asked for. */
    fun createHintChallengeUseCase(
        repository: AuthenticationRepository,
        logger: Logger,
        merchant: String,
    ): CreateHintChallengeUseCase = CreateHintChallengeUseCaseImpl(repository, logger, merchant)

    /**
     * CreateHintUseCase gets the challenge and auth-info repositories that ChallengeViewModel
     * reads, alongside the authentication repository and logger.
     */
    fun createHintUseCase(
        authenticationRepository: AuthenticationRepository,
        challengeRepository: ChallengeRepository,
        authInfoRepository: AuthInfoRepository,
        logger: Logger,
    ): CreateHintUseCase = CreateHintUseCase(authenticationRepository, challengeRepository, authInfoRepository, logger)

    /**
     * Logout is built from the wallet and token repositories and the saved-card CVV components,
     * and from nothing else.
     */
    fun logoutUseCase(
        walletRepository: PrimitiveStateFlowRepository<GetWalletResponse?>,
        tokenRepository: PrimitiveStateFlowRepository<String?>,
        components: SavedCardCvvComponents,
    ): LogoutUseCase = LogoutUseCase(walletRepository, tokenRepository, components)

    /**
     * Wallet mapping takes the consumer repository rather than the authentication one, together
     * with the decoder, the token repository, log details and logger.
     */
    fun mapJWTTokenToWalletUseCase(
        decoder: JWTDecoder,
        consumerRepository: ConsumerRepository,
        tokenRepository: PrimitiveStateFlowRepository<String?>,
        details: LogDetails,
        logger: Logger,
    ): MapJWTTokenToWalletUseCase = MapJWTTokenToWalletUseCase(decoder, consumerRepository, tokenRepository, details, logger)

    /**
     * Unlike creating a challenge, responding takes no merchant key, only the authentication
     * repository and the logger.
     */
    fun respondChallengeUseCase(repository: AuthenticationRepository, logger: Logger): RespondChallengeUseCase =
        RespondChallengeUseCaseImpl(repository, logger)

    @Suppress("UNCHECKED_CAST")
    fun checkIsAccountAvailableUseCase(
        checkoutKMPRememberMe: CheckoutKMPRememberMe,
        config: RememberMeComponentConfig?,
        createHintUseCase: CreateHintUseCase,
        repository: PrimitiveSharedFlowRepository<RememberMeScreen>,
    ): SuspendUseCase<RememberMeAccountIdentifier, Unit> = CheckIsAccountAvailableUseCase(
        createHintUseCase,
        checkoutKMPRememberMe,
        repository,
        config?.useNativeAuthentication ?: true,
    ) as SuspendUseCase<RememberMeAccountIdentifier, Unit>

    /**
     * This applies the same null default and unchecked cast as the plain check, but the flag goes
     * first. It reports into a Boolean state-flow repository instead of a screen-event repository.
     */
    @Suppress("UNCHECKED_CAST")
    fun checkIsAccountAvailablePrefilledUseCase(
        config: RememberMeComponentConfig?,
        createHintUseCase: CreateHintUseCase,
        repository: PrimitiveStateFlowRepository<Boolean>,
        checkoutKMPRememberMe: CheckoutKMPRememberMe,
    ): SuspendUseCase<RememberMeAccountIdentifier, Unit> = CheckIsAccountAvailablePrefilledUseCase(
        config?.useNativeAuthentication ?: true,
        createHintUseCase,
        repository,
        checkoutKMPRememberMe,
    ) as SuspendUseCase<RememberMeAccountIdentifier, Unit>

    /**
     * This returns the mapper as the base Mapper type, which is the type the saved-card request
     * below takes as its mapper argument.
     */
    fun provideTokenDetailsResponseToTokenDetails(): Mapper<TokenDetailsResponse, TokenDetails> =
        TokenDetailsResponseToTokenDetails()

    /**
     * Passes all sixteen arguments positionally, in declared order, to
     * SubmitSavedCardUseCaseRequest. onError may be null, and onSubmit receives the RememberMe pay
     * payload. Keep both parameter lists in step when adding or moving an argument.
     */
    fun provideSubmitSavedCardUseCaseRequest(
        decoder: JWTDecoder,
        consumerRepository: ConsumerRepository,
        components: SavedCardCvvComponents,
        tokenRepository: PrimitiveStateFlowRepository<String?>,
        publicKey: String,
        onSubmit: (PayRequestPayload.RememberMe) -> Unit,
        walletRepository: PrimitiveStateFlowRepository<GetWalletResponse?>,
        walletScreenRepository: PrimitiveStateFlowRepository<WalletScreenViewState?>,
        mapper: Mapper<TokenDetailsResponse, TokenDetails>,
        onError: ((CheckoutError) -> Unit)?,
        details: LogDetails,
        callback: RememberMeCallback,
        manager: RMStateManager,
        logger: Logger,
        metadataRepository: PrimitiveStateRepository<Map<String, CardMetadata>>,
        paymentStateRepository: PaymentStateRepository,
    ): SubmitSavedCardUseCaseRequest = SubmitSavedCardUseCaseRequest(
        decoder, consumerRepository, components, tokenRepository, publicKey, onSubmit, walletRepository,
        walletScreenRepository, mapper, onError, details, callback, manager, logger, metadataRepository, paymentStateRepository,
    )
}
