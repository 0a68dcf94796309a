/*
 * Declares the remember-me component graph as abstract accessors, one for each dependency its
 * screens and use cases pull. The members marked internal are hidden from code outside the module.
 * A Builder collects the component's inputs through chained setters, and build then returns a
 * concrete DiComponent. Shared state lives behind these accessors: the auth-info and challenge
 * repositories, the token, wallet and account-availability repositories, and the payment state
 * flow.
 */
package com.garvatro.components.rememberme.di

import android.content.Context
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.component.CardCvvComponentFactory
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.insight.LogDetails
import com.garvatro.components.interfaces.insight.Logger
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.mapper.Mapper
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.usecase.SuspendUseCase
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe
import com.garvatro.components.rememberme.data.AuthInfoRepository
import com.garvatro.components.rememberme.data.ChallengeRepository
import com.garvatro.components.rememberme.model.GetWalletResponse
import com.garvatro.components.rememberme.model.RememberMeAccountIdentifier
import com.garvatro.components.rememberme.model.RememberMeCallback
import com.garvatro.components.rememberme.model.RememberMeComponentConfig
import com.garvatro.components.rememberme.model.PaymentMethod
import com.garvatro.components.rememberme.model.WalletScreenViewState
import com.garvatro.components.rememberme.ui.manager.RMStateManager
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.rememberme.savecard.SaveCardViewStateRepository
import com.garvatro.components.rememberme.usecase.CreateHintChallengeUseCase
import com.garvatro.components.rememberme.usecase.MapJWTTokenToWalletUseCase
import com.garvatro.components.rememberme.usecase.RespondChallengeUseCase
import com.garvatro.components.rememberme.utils.ClientTokenExpiryMonitor
import com.garvatro.components.rememberme.utils.KMPRememberMeClickHandler
import com.garvatro.components.ui.mapper.InputFieldStyleToInputFieldStateMapper
import com.garvatro.components.ui.mapper.TextLabelStyleToStateMapper
import com.garvatro.components.ui.model.style.base.InputFieldStyle
import com.garvatro.components.ui.model.style.base.TextLabelStyle
import com.garvatro.components.ui.model.style.view.InputFieldViewStyle
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle
import com.garvatro.components.ui.utils.CountryPickerStyleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The remember-me component's object graph: what its screens take from it. One is built per
 * remember-me component by [Builder] (RememberMeComponentBuilder).
 */
abstract class DiComponent {
    /**
     * This is nullable because a component may have no configuration, and UseCaseModule then
     * treats native authentication as on.
     */
    internal abstract fun config(): RememberMeComponentConfig?
    abstract fun designTokens(): DesignTokens
    abstract fun isRTL(): Boolean
    abstract fun logger(): Logger
    abstract fun logDetails(): LogDetails
    /**
     * This is null when no error handler was supplied, matching the builder's nullable onError
     * setter.
     */
    abstract fun onError(): ((CheckoutError) -> Unit)?
    abstract fun resourceProvider(): ResourceProvider
    abstract fun styleProvider(): DefaultStyleProvider
    abstract fun countryPickerStyleUtils(): CountryPickerStyleUtils
    internal abstract fun inputFieldStateMapper(): InputFieldStyleToInputFieldStateMapper
    abstract fun inputFieldStyleMapper(): Mapper<InputFieldStyle, InputFieldViewStyle>
    abstract fun textLabelViewStyleMapper(): Mapper<TextLabelStyle, TextLabelViewStyle>
    abstract fun textLabelStateMapper(): TextLabelStyleToStateMapper
    abstract fun kmpRememberMe(): CheckoutKMPRememberMe
    abstract fun kmpRememberMeClickHandler(): KMPRememberMeClickHandler
    /**
     * This is the store of the email, hint id and hints that ChallengeViewModel combines into its
     * buttons.
     */
    internal abstract fun authInfoRepository(): AuthInfoRepository
    /**
     * This is the store of the chosen channel and the created challenge that ChallengeViewModel
     * writes.
     */
    internal abstract fun challengeRepository(): ChallengeRepository
    abstract fun saveCardViewStateRepository(): SaveCardViewStateRepository
    /**
     * This is a state-flow repository of whether an account exists; the prefilled account check is
     * built around a Boolean repository of this type.
     */
    abstract fun isAccountAvailableRepository(): PrimitiveStateFlowRepository<Boolean>
    /**
     * The token is nullable, with null meaning the shopper holds no token yet.
     */
    abstract fun jwtTokenRepository(): PrimitiveStateFlowRepository<String?>
    abstract fun walletRepository(): PrimitiveStateFlowRepository<GetWalletResponse?>
    internal abstract fun createHintChallengeUseCase(): CreateHintChallengeUseCase
    internal abstract fun respondChallengeUseCase(): RespondChallengeUseCase
    /**
     * Both account checks take a RememberMeAccountIdentifier and return Unit. UseCaseModule builds
     * the plain one around a screen-event repository and the prefilled one around a Boolean
     * state-flow repository.
     */
    internal abstract fun checkIsAccountAvailableUseCase(): SuspendUseCase<RememberMeAccountIdentifier, Unit>
    internal abstract fun checkIsAccountAvailablePrefilledUseCase(): SuspendUseCase<RememberMeAccountIdentifier, Unit>
    internal abstract fun mapJWTTokenToWalletUseCase(): MapJWTTokenToWalletUseCase
    abstract fun clientTokenExpiryMonitor(): ClientTokenExpiryMonitor
    abstract fun walletScreenViewStateRepository(): PrimitiveStateFlowRepository<WalletScreenViewState?>
    /**
     * The flow is mutable, so holders can both read and push payment states; the builder accepts
     * it only as MutableStateFlow<*>.
     */
    abstract fun paymentStateFlow(): MutableStateFlow<PaymentState>
    internal abstract fun rmStateManager(): RMStateManager
    abstract fun callback(): RememberMeCallback
    /**
     * This is null when no CVV factory was supplied, since the builder's setter accepts null.
     */
    abstract fun cardCvvComponentFactory(): CardCvvComponentFactory?
    /** Pays with the shopper's chosen saved card (the builder's onPayRememberMe). */
    abstract fun onPayRememberMe(): (PaymentMethod) -> Unit

    /** Collects the component's inputs; every setter replaces an earlier value. */
    internal interface Builder {
        fun publicKey(publicKey: String): Builder
        fun environment(environment: Environment): Builder
        fun context(context: Context): Builder
        fun config(config: RememberMeComponentConfig?): Builder
        /**
         * These lists are typed only as List<*>, so the element type is not checked where the
         * setter is called.
         */
        fun supportedSchemes(supportedSchemes: List<*>): Builder
        fun supportedTypes(supportedTypes: List<*>): Builder
        fun designTokens(designTokens: DesignTokens?): Builder
        /**
         * The setter takes Function1<*, *>, while the built component exposes this callback as
         * (PaymentMethod) -> Unit.
         */
        fun onPayRememberMe(onPayRememberMe: Function1<*, *>): Builder
        fun paymentStateFlow(paymentStateFlow: MutableStateFlow<*>): Builder
        fun translation(translation: Map<*, *>?): Builder
        fun logger(logger: Logger): Builder
        fun callback(callback: RememberMeCallback): Builder
        fun locale(locale: Locale): Builder
        /**
         * This is nullable and untyped, unlike the component's ((CheckoutError) -> Unit)?
         * accessor.
         */
        fun onError(onError: Function1<*, *>?): Builder
        fun logDetails(logDetails: LogDetails): Builder
        fun networkScope(scope: CoroutineScope): Builder
        fun cardCvvComponentFactory(cardCvvFactory: CardCvvComponentFactory?): Builder
        fun build(): DiComponent
    }
}
