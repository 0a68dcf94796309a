/*
 * Supplies a new InternalCheckoutComponents each time get() is called, built from thirty stored
 * Dagger providers. create() or the constructor must run first: it fixes all thirty providers in
 * final fields, and the factory holds no other state. get() then calls each provider exactly once,
 * in constructor order, casts each result to the type of the matching slot and passes all of them
 * positionally to the InternalCheckoutComponents constructor. newInstance offers a second path
 * that takes already-built, typed values and skips the providers. Because every provider is run in
 * the same fixed order on each call, any side effects they have also happen in that order.
 */
package com.garvatro.components.core.common.components;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import kotlinx.coroutines.CoroutineScope;

import com.garvatro.components.card.CardComponentFactory;
import com.garvatro.components.core.data.remote.CardCvvTokenizeApi;
import com.garvatro.components.core.featuregate.guard.CaptureRmSavedCardCvvEnabledGuard;
import com.garvatro.components.core.featuregate.guard.CardScannerEnabledGuard;
import com.garvatro.components.core.featuregate.guard.CustomTabsEnabledGuard;
import com.garvatro.components.core.featuregate.guard.DiscreetUiEnabledGuard;
import com.garvatro.components.core.featuregate.guard.ForwardingEmailsDisabledGuard;
import com.garvatro.components.core.featuregate.guard.HideRmPrefilledDataEnabledGuard;
import com.garvatro.components.core.featuregate.guard.NativeRememberMeAuthenticationEnabledGuard;
import com.garvatro.components.core.featuregate.guard.LorvoLorWithRememberMeEnabledGuard;
import com.garvatro.components.core.mapper.PaymentSessionSubmissionResultToResponseMapper;
import com.garvatro.components.core.network.PayRequestBuilder;
import com.garvatro.components.core.risk.RiskManager;
import com.garvatro.components.core.ui.FlowComponentFactory;
import com.garvatro.components.core.ui.model.ComposeStyle;
import com.garvatro.components.core.usecase.CreatePaymentContextUseCase;
import com.garvatro.components.core.usecase.PayPaymentSessionUseCase;
import com.garvatro.components.interfaces.component.CheckoutComponentConfiguration;
import com.garvatro.components.interfaces.insight.Logger;
import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.interfaces.model.paymentsession.PaymentSession;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.merchantstoredcards.StoredCardComponentFactory;
import com.garvatro.components.redirecthandler.RedirectDelegate;
import com.garvatro.components.rememberme.CheckoutRememberMeFactory;
import com.garvatro.components.wallet.WalletComponentFactory;

/**
 * Builds an InternalCheckoutComponents from thirty providers. Every call to get() asks each
 * provider again and builds a new instance, so this class caches nothing.
 */
public final class InternalCheckoutComponents_Factory implements dagger.internal.Factory {
    /**
     * Fields are declared in a different order from the constructor parameters. Only the
     * constructor's parameter order decides which provider fills which slot.
     */
    private final dagger.internal.Provider checkoutRememberMeFactoryProvider;
    /**
     * Feeds slot 14 of the constructor, typed CaptureRmSavedCardCvvEnabledGuard. It sits second
     * among the fields but fourteenth among the parameters.
     */
    private final dagger.internal.Provider captureRmCvvGuardProvider;
    private final dagger.internal.Provider cardCvvTokenizeApiProvider;
    private final dagger.internal.Provider cardComponentFactoryProvider;
    private final dagger.internal.Provider cardScannerGuardProvider;
    private final dagger.internal.Provider createPaymentContextUseCaseProvider;
    private final dagger.internal.Provider customTabsGuardProvider;
    /**
     * Feeds slot 6, the design-token mapper. get() casts its value to the raw Mapper type, so only
     * the class is checked at run time and not the type arguments.
     */
    private final dagger.internal.Provider designTokenMapperProvider;
    private final dagger.internal.Provider discreetUiGuardProvider;
    private final dagger.internal.Provider flowComponentFactoryProvider;
    private final dagger.internal.Provider forwardingEmailsGuardProvider;
    private final dagger.internal.Provider hideRmPrefilledDataGuardProvider;
    private final dagger.internal.Provider loggerProvider;
    private final dagger.internal.Provider nativeRememberMeGuardProvider;
    private final dagger.internal.Provider payPaymentSessionUseCaseProvider;
    /**
     * Feeds slot 1, typed CheckoutComponentConfiguration.Payment. It is the first provider get()
     * calls, so a failure here stops the build before any other provider runs.
     */
    private final dagger.internal.Provider paymentProvider;
    private final dagger.internal.Provider payRequestBuilderProvider;
    /**
     * Declared before dynamicComponentFactoriesProvider, yet the constructor takes it last, slot
     * 30, one position after that field's slot 29. This pair is a concrete case where field order
     * and parameter order differ.
     */
    private final dagger.internal.Provider dynamicCardScannerFactoryProvider;
    private final dagger.internal.Provider dynamicComponentFactoriesProvider;
    /**
     * Feeds slot 16, between the CardCvvTokenizeApi and the HideRmPrefilledDataEnabledGuard slots.
     */
    private final dagger.internal.Provider featureGateProvider;
    private final dagger.internal.Provider redirectDelegateFactoryProvider;
    /**
     * Feeds slot 23, between the RiskManager and CheckoutRememberMeFactory slots.
     */
    private final dagger.internal.Provider requestDispatcherProvider;
    /**
     * Feeds slot 5, immediately after the CreatePaymentContextUseCase slot and before the
     * design-token mapper.
     */
    private final dagger.internal.Provider resolverProvider;
    private final dagger.internal.Provider riskManagerProvider;
    /**
     * Feeds slot 2, typed PaymentSession. It is the second provider queried on every get().
     */
    private final dagger.internal.Provider sessionProvider;
    private final dagger.internal.Provider sessionResultMapperProvider;
    private final dagger.internal.Provider standaloneComponentsProvider;
    private final dagger.internal.Provider storedCardComponentFactoryProvider;
    /**
     * Feeds slot 19, between the DiscreetUiEnabledGuard and CardScannerEnabledGuard slots.
     */
    private final dagger.internal.Provider lorvoLorRmGuardProvider;
    /**
     * Feeds slot 9, typed WalletComponentFactory. It is declared last among the fields but sits
     * ninth among the parameters.
     */
    private final dagger.internal.Provider walletComponentFactoryProvider;

    /**
     * All thirty parameters share the type dagger.internal.Provider, so passing two providers in swapped positions
     * still compiles. The mix-up then only shows up as a ClassCastException when get() casts the
     * result. Keep this order identical to create().
     */
    public InternalCheckoutComponents_Factory(dagger.internal.Provider paymentProvider, dagger.internal.Provider sessionProvider, dagger.internal.Provider payPaymentSessionUseCaseProvider, dagger.internal.Provider createPaymentContextUseCaseProvider, dagger.internal.Provider resolverProvider, dagger.internal.Provider designTokenMapperProvider, dagger.internal.Provider loggerProvider, dagger.internal.Provider flowComponentFactoryProvider, dagger.internal.Provider walletComponentFactoryProvider, dagger.internal.Provider cardComponentFactoryProvider, dagger.internal.Provider redirectDelegateFactoryProvider, dagger.internal.Provider customTabsGuardProvider, dagger.internal.Provider forwardingEmailsGuardProvider, dagger.internal.Provider captureRmCvvGuardProvider, dagger.internal.Provider cardCvvTokenizeApiProvider, dagger.internal.Provider featureGateProvider, dagger.internal.Provider hideRmPrefilledDataGuardProvider, dagger.internal.Provider discreetUiGuardProvider, dagger.internal.Provider lorvoLorRmGuardProvider, dagger.internal.Provider cardScannerGuardProvider, dagger.internal.Provider standaloneComponentsProvider, dagger.internal.Provider riskManagerProvider, dagger.internal.Provider requestDispatcherProvider, dagger.internal.Provider checkoutRememberMeFactoryProvider, dagger.internal.Provider storedCardComponentFactoryProvider, dagger.internal.Provider nativeRememberMeGuardProvider, dagger.internal.Provider payRequestBuilderProvider, dagger.internal.Provider sessionResultMapperProvider, dagger.internal.Provider dynamicComponentFactoriesProvider, dagger.internal.Provider dynamicCardScannerFactoryProvider) {
        // Assignments run in parameter order, not field order, so each line pairs a parameter with
        // the field of the same name. Every field is final, so this constructor is the only place
        // a provider can be set. A null argument is stored as is and throws NullPointerException
        // only when get() calls it.
        this.paymentProvider = paymentProvider;
        this.sessionProvider = sessionProvider;
        this.payPaymentSessionUseCaseProvider = payPaymentSessionUseCaseProvider;
        this.createPaymentContextUseCaseProvider = createPaymentContextUseCaseProvider;
        this.resolverProvider = resolverProvider;
        this.designTokenMapperProvider = designTokenMapperProvider;
        this.loggerProvider = loggerProvider;
        this.flowComponentFactoryProvider = flowComponentFactoryProvider;
        this.walletComponentFactoryProvider = walletComponentFactoryProvider;
        this.cardComponentFactoryProvider = cardComponentFactoryProvider;
        this.redirectDelegateFactoryProvider = redirectDelegateFactoryProvider;
        this.customTabsGuardProvider = customTabsGuardProvider;
        this.forwardingEmailsGuardProvider = forwardingEmailsGuardProvider;
        this.captureRmCvvGuardProvider = captureRmCvvGuardProvider;
        this.cardCvvTokenizeApiProvider = cardCvvTokenizeApiProvider;
        // The provider for slot 16 is stored under the name featureGateProvider. get() later reads
        // it as the source of the JsonAdapter.
        this.featureGateProvider = featureGateProvider;
        this.hideRmPrefilledDataGuardProvider = hideRmPrefilledDataGuardProvider;
        this.discreetUiGuardProvider = discreetUiGuardProvider;
        this.lorvoLorRmGuardProvider = lorvoLorRmGuardProvider;
        this.cardScannerGuardProvider = cardScannerGuardProvider;
        this.standaloneComponentsProvider = standaloneComponentsProvider;
        this.riskManagerProvider = riskManagerProvider;
        this.requestDispatcherProvider = requestDispatcherProvider;
        // Slot 24 is assigned here, though its field is the first one declared in the class.
        this.checkoutRememberMeFactoryProvider = checkoutRememberMeFactoryProvider;
        this.storedCardComponentFactoryProvider = storedCardComponentFactoryProvider;
        this.nativeRememberMeGuardProvider = nativeRememberMeGuardProvider;
        this.payRequestBuilderProvider = payRequestBuilderProvider;
        this.sessionResultMapperProvider = sessionResultMapperProvider;
        this.dynamicComponentFactoriesProvider = dynamicComponentFactoriesProvider;
        // After this last assignment the factory is complete. It has no mutable state, and each
        // get() reads only these thirty final fields.
        this.dynamicCardScannerFactoryProvider = dynamicCardScannerFactoryProvider;
    }

    /**
     * Positional pass-through to the constructor. Its argument order must stay the same as the
     * constructor's, or providers land in the wrong fields without any compile error.
     */
    public static InternalCheckoutComponents_Factory create(dagger.internal.Provider paymentProvider, dagger.internal.Provider sessionProvider, dagger.internal.Provider payPaymentSessionUseCaseProvider, dagger.internal.Provider createPaymentContextUseCaseProvider, dagger.internal.Provider resolverProvider, dagger.internal.Provider designTokenMapperProvider, dagger.internal.Provider loggerProvider, dagger.internal.Provider flowComponentFactoryProvider, dagger.internal.Provider walletComponentFactoryProvider, dagger.internal.Provider cardComponentFactoryProvider, dagger.internal.Provider redirectDelegateFactoryProvider, dagger.internal.Provider customTabsGuardProvider, dagger.internal.Provider forwardingEmailsGuardProvider, dagger.internal.Provider captureRmCvvGuardProvider, dagger.internal.Provider cardCvvTokenizeApiProvider, dagger.internal.Provider featureGateProvider, dagger.internal.Provider hideRmPrefilledDataGuardProvider, dagger.internal.Provider discreetUiGuardProvider, dagger.internal.Provider lorvoLorRmGuardProvider, dagger.internal.Provider cardScannerGuardProvider, dagger.internal.Provider standaloneComponentsProvider, dagger.internal.Provider riskManagerProvider, dagger.internal.Provider requestDispatcherProvider, dagger.internal.Provider checkoutRememberMeFactoryProvider, dagger.internal.Provider storedCardComponentFactoryProvider, dagger.internal.Provider nativeRememberMeGuardProvider, dagger.internal.Provider payRequestBuilderProvider, dagger.internal.Provider sessionResultMapperProvider, dagger.internal.Provider dynamicComponentFactoriesProvider, dagger.internal.Provider dynamicCardScannerFactoryProvider) {
        // Adds nothing beyond the constructor call: no null checks and no wrapping. A null or
        // wrongly typed provider therefore goes unnoticed until get() runs.
        return new InternalCheckoutComponents_Factory(paymentProvider, sessionProvider, payPaymentSessionUseCaseProvider, createPaymentContextUseCaseProvider, resolverProvider, designTokenMapperProvider, loggerProvider, flowComponentFactoryProvider, walletComponentFactoryProvider, cardComponentFactoryProvider, redirectDelegateFactoryProvider, customTabsGuardProvider, forwardingEmailsGuardProvider, captureRmCvvGuardProvider, cardCvvTokenizeApiProvider, featureGateProvider, hideRmPrefilledDataGuardProvider, discreetUiGuardProvider, lorvoLorRmGuardProvider, cardScannerGuardProvider, standaloneComponentsProvider, riskManagerProvider, requestDispatcherProvider, checkoutRememberMeFactoryProvider, storedCardComponentFactoryProvider, nativeRememberMeGuardProvider, payRequestBuilderProvider, sessionResultMapperProvider, dynamicComponentFactoriesProvider, dynamicCardScannerFactoryProvider);
    }

    /**
     * Builds the object from ready values and bypasses the providers entirely. Its parameter order
     * must match InternalCheckoutComponents' constructor, which get() also relies on.
     */
    public static InternalCheckoutComponents newInstance(CheckoutComponentConfiguration.Payment payment, PaymentSession paymentSession, PayPaymentSessionUseCase payPaymentSessionUseCase, CreatePaymentContextUseCase createPaymentContextUseCase, Moshi moshi, Mapper<DesignTokens, ComposeStyle> mapper, Logger logger, FlowComponentFactory flowComponentFactory, WalletComponentFactory walletComponentFactory, CardComponentFactory cardComponentFactory, RedirectDelegate.Factory factory, CustomTabsEnabledGuard customTabsEnabledGuard, ForwardingEmailsDisabledGuard forwardingEmailsDisabledGuard, CaptureRmSavedCardCvvEnabledGuard captureRmSavedCardCvvEnabledGuard, CardCvvTokenizeApi cardCvvTokenizeApi, JsonAdapter adapter, HideRmPrefilledDataEnabledGuard hideRmPrefilledDataEnabledGuard, DiscreetUiEnabledGuard discreetUiEnabledGuard, LorvoLorWithRememberMeEnabledGuard lorvoLorWithRememberMeEnabledGuard, CardScannerEnabledGuard cardScannerEnabledGuard, StandaloneCheckoutComponents standaloneCheckoutComponents, RiskManager riskManager, CoroutineScope coroutineScope, CheckoutRememberMeFactory checkoutRememberMeFactory, StoredCardComponentFactory storedCardComponentFactory, NativeRememberMeAuthenticationEnabledGuard nativeRememberMeAuthenticationEnabledGuard, PayRequestBuilder payRequestBuilder, PaymentSessionSubmissionResultToResponseMapper paymentSessionSubmissionResultToResponseMapper, DynamicComponentFactoriesProvider dynamicComponentFactoriesProvider, DynamicCheckoutCardScannerFactoryProvider dynamicCheckoutCardScannerFactoryProvider) {
        // Unlike get(), every argument already carries its declared type, so a wrong type is a
        // compile error here rather than a ClassCastException. The mapper's DesignTokens and
        // ComposeStyle type arguments are also checked by the compiler. Null values are passed
        // through unchanged, and no provider field is read.
        return new InternalCheckoutComponents(payment, paymentSession, payPaymentSessionUseCase, createPaymentContextUseCase, moshi, mapper, logger, flowComponentFactory, walletComponentFactory, cardComponentFactory, factory, customTabsEnabledGuard, forwardingEmailsDisabledGuard, captureRmSavedCardCvvEnabledGuard, cardCvvTokenizeApi, adapter, hideRmPrefilledDataEnabledGuard, discreetUiEnabledGuard, lorvoLorWithRememberMeEnabledGuard, cardScannerEnabledGuard, standaloneCheckoutComponents, riskManager, coroutineScope, checkoutRememberMeFactory, storedCardComponentFactory, nativeRememberMeAuthenticationEnabledGuard, payRequestBuilder, paymentSessionSubmissionResultToResponseMapper, dynamicComponentFactoriesProvider, dynamicCheckoutCardScannerFactoryProvider);
    }

    /**
     * Dagger's Factory is implemented here as a raw type, so the inherited get() returns Object.
     * This override narrows the return type to InternalCheckoutComponents, which lets callers of
     * this class use the result without a cast.
     */
    @Override
    public final InternalCheckoutComponents get() {
        // Each cast is unchecked until run time. A provider yielding the wrong type fails here
        // with ClassCastException, while a null result passes the cast and is handed on unchanged.
        CheckoutComponentConfiguration.Payment payment = (CheckoutComponentConfiguration.Payment) this.paymentProvider.get();
        // Providers are queried strictly top to bottom in constructor order. If one throws, the
        // providers below it are never called and no InternalCheckoutComponents is built.
        PaymentSession paymentSession = (PaymentSession) this.sessionProvider.get();
        PayPaymentSessionUseCase payPaymentSessionUseCase = (PayPaymentSessionUseCase) this.payPaymentSessionUseCaseProvider.get();
        // Slot 4. Together with the use case above, it fills the first four positions from the
        // first four constructor parameters in order.
        CreatePaymentContextUseCase createPaymentContextUseCase = (CreatePaymentContextUseCase) this.createPaymentContextUseCaseProvider.get();
        // resolverProvider supplies the Moshi that is passed in the moshi position.
        Moshi moshi = (Moshi) this.resolverProvider.get();
        // The raw cast checks only that the object is a Mapper. A mapper over other types would
        // pass this line and the constructor call, and could fail later where its type arguments
        // are relied on.
        Mapper mapper = (Mapper) this.designTokenMapperProvider.get();
        Logger logger = (Logger) this.loggerProvider.get();
        FlowComponentFactory flowComponentFactory = (FlowComponentFactory) this.flowComponentFactoryProvider.get();
        WalletComponentFactory walletComponentFactory = (WalletComponentFactory) this.walletComponentFactoryProvider.get();
        CardComponentFactory cardComponentFactory = (CardComponentFactory) this.cardComponentFactoryProvider.get();
        // Slot 11 takes the nested RedirectDelegate.Factory type, held in a local named simply
        // factory. This is separate from this class and from the other component factories.
        RedirectDelegate.Factory factory = (RedirectDelegate.Factory) this.redirectDelegateFactoryProvider.get();
        CustomTabsEnabledGuard customTabsEnabledGuard = (CustomTabsEnabledGuard) this.customTabsGuardProvider.get();
        ForwardingEmailsDisabledGuard forwardingEmailsDisabledGuard = (ForwardingEmailsDisabledGuard) this.forwardingEmailsGuardProvider.get();
        CaptureRmSavedCardCvvEnabledGuard captureRmSavedCardCvvEnabledGuard = (CaptureRmSavedCardCvvEnabledGuard) this.captureRmCvvGuardProvider.get();
        // Slot 15, the CardCvvTokenizeApi, is read just before the JsonAdapter for slot 16.
        CardCvvTokenizeApi cardCvvTokenizeApi = (CardCvvTokenizeApi) this.cardCvvTokenizeApiProvider.get();
        // featureGateProvider supplies the JsonAdapter that fills the adapter position of the constructor.
        JsonAdapter adapter = (JsonAdapter) this.featureGateProvider.get();
        // Slots 17 to 20 are four guard objects read in a row. All four have distinct types, so a
        // swapped provider among them fails at its own cast.
        HideRmPrefilledDataEnabledGuard hideRmPrefilledDataEnabledGuard = (HideRmPrefilledDataEnabledGuard) this.hideRmPrefilledDataGuardProvider.get();
        DiscreetUiEnabledGuard discreetUiEnabledGuard = (DiscreetUiEnabledGuard) this.discreetUiGuardProvider.get();
        LorvoLorWithRememberMeEnabledGuard lorvoLorWithRememberMeEnabledGuard = (LorvoLorWithRememberMeEnabledGuard) this.lorvoLorRmGuardProvider.get();
        CardScannerEnabledGuard cardScannerEnabledGuard = (CardScannerEnabledGuard) this.cardScannerGuardProvider.get();
        // StandaloneCheckoutComponents has no import, so it must resolve within this package. It
        // fills slot 21.
        StandaloneCheckoutComponents standaloneCheckoutComponents = (StandaloneCheckoutComponents) this.standaloneComponentsProvider.get();
        // Slot 22. The RiskManager is read before the CoroutineScope, matching the constructor
        // order.
        RiskManager riskManager = (RiskManager) this.riskManagerProvider.get();
        // requestDispatcherProvider supplies the CoroutineScope passed in the coroutineScope position.
        CoroutineScope coroutineScope = (CoroutineScope) this.requestDispatcherProvider.get();
        // Slot 24, read from the field that is declared first in the class.
        CheckoutRememberMeFactory checkoutRememberMeFactory = (CheckoutRememberMeFactory) this.checkoutRememberMeFactoryProvider.get();
        StoredCardComponentFactory storedCardComponentFactory = (StoredCardComponentFactory) this.storedCardComponentFactoryProvider.get();
        // Slot 26 falls between the stored-card factory and the PayRequestBuilder.
        NativeRememberMeAuthenticationEnabledGuard nativeRememberMeAuthenticationEnabledGuard = (NativeRememberMeAuthenticationEnabledGuard) this.nativeRememberMeGuardProvider.get();
        PayRequestBuilder payRequestBuilder = (PayRequestBuilder) this.payRequestBuilderProvider.get();
        // The field named sessionResultMapperProvider feeds slot 28, typed
        // PaymentSessionSubmissionResultToResponseMapper.
        PaymentSessionSubmissionResultToResponseMapper paymentSessionSubmissionResultToResponseMapper = (PaymentSessionSubmissionResultToResponseMapper) this.sessionResultMapperProvider.get();
        // This local has the same name as a field, so the explicit this. is what reads the field.
        // From here on the bare name means the local.
        DynamicComponentFactoriesProvider dynamicComponentFactoriesProvider = (DynamicComponentFactoriesProvider) this.dynamicComponentFactoriesProvider.get();
        // Here the field name differs from the local name, so nothing is shadowed, unlike the line
        // above. This is the last provider read and fills slot 30, the final constructor argument.
        DynamicCheckoutCardScannerFactoryProvider dynamicCheckoutCardScannerFactoryProvider = (DynamicCheckoutCardScannerFactoryProvider) this.dynamicCardScannerFactoryProvider.get();
        // The argument order mirrors newInstance exactly. If the constructor's parameters are
        // reordered, this call and newInstance must both change together.
        return new InternalCheckoutComponents(payment, paymentSession, payPaymentSessionUseCase, createPaymentContextUseCase, moshi, mapper, logger, flowComponentFactory, walletComponentFactory, cardComponentFactory, factory, customTabsEnabledGuard, forwardingEmailsDisabledGuard, captureRmSavedCardCvvEnabledGuard, cardCvvTokenizeApi, adapter, hideRmPrefilledDataEnabledGuard, discreetUiEnabledGuard, lorvoLorWithRememberMeEnabledGuard, cardScannerEnabledGuard, standaloneCheckoutComponents, riskManager, coroutineScope, checkoutRememberMeFactory, storedCardComponentFactory, nativeRememberMeAuthenticationEnabledGuard, payRequestBuilder, paymentSessionSubmissionResultToResponseMapper, dynamicComponentFactoriesProvider, dynamicCheckoutCardScannerFactoryProvider);
    }
}
