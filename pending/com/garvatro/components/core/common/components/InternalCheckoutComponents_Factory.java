package com.garvatro.components.core.common.components;

import Pg.M_2;
import Pg.r_2;

import Tj.F_2;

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
public final class InternalCheckoutComponents_Factory implements ph.b_2 {
    /**
     * Fields are declared in a different order from the constructor parameters. Only the
     * constructor's parameter order decides which provider fills which slot.
     */
    private final ph.e_2 checkoutRememberMeFactoryProvider;
    private final ph.e_2 captureRmCvvGuardProvider;
    private final ph.e_2 cardCvvTokenizeApiProvider;
    private final ph.e_2 cardComponentFactoryProvider;
    private final ph.e_2 cardScannerGuardProvider;
    private final ph.e_2 createPaymentContextUseCaseProvider;
    private final ph.e_2 customTabsGuardProvider;
    private final ph.e_2 designTokenMapperProvider;
    private final ph.e_2 discreetUiGuardProvider;
    private final ph.e_2 flowComponentFactoryProvider;
    private final ph.e_2 forwardingEmailsGuardProvider;
    private final ph.e_2 hideRmPrefilledDataGuardProvider;
    private final ph.e_2 loggerProvider;
    private final ph.e_2 nativeRememberMeGuardProvider;
    private final ph.e_2 payPaymentSessionUseCaseProvider;
    private final ph.e_2 paymentProvider;
    private final ph.e_2 payRequestBuilderProvider;
    private final ph.e_2 dynamicCardScannerFactoryProvider;
    private final ph.e_2 dynamicComponentFactoriesProvider;
    private final ph.e_2 featureGateProvider;
    private final ph.e_2 redirectDelegateFactoryProvider;
    private final ph.e_2 requestDispatcherProvider;
    private final ph.e_2 resolverProvider;
    private final ph.e_2 riskManagerProvider;
    private final ph.e_2 sessionProvider;
    private final ph.e_2 sessionResultMapperProvider;
    private final ph.e_2 standaloneComponentsProvider;
    private final ph.e_2 storedCardComponentFactoryProvider;
    private final ph.e_2 lorvoLorRmGuardProvider;
    private final ph.e_2 walletComponentFactoryProvider;

    /**
     * All thirty parameters share the type ph.e_2, so passing two providers in swapped positions
     * still compiles. The mix-up then only shows up as a ClassCastException when get() casts the
     * result. Keep this order identical to create().
     */
    public InternalCheckoutComponents_Factory(ph.e_2 paymentProvider, ph.e_2 sessionProvider, ph.e_2 payPaymentSessionUseCaseProvider, ph.e_2 createPaymentContextUseCaseProvider, ph.e_2 resolverProvider, ph.e_2 designTokenMapperProvider, ph.e_2 loggerProvider, ph.e_2 flowComponentFactoryProvider, ph.e_2 walletComponentFactoryProvider, ph.e_2 cardComponentFactoryProvider, ph.e_2 redirectDelegateFactoryProvider, ph.e_2 customTabsGuardProvider, ph.e_2 forwardingEmailsGuardProvider, ph.e_2 captureRmCvvGuardProvider, ph.e_2 cardCvvTokenizeApiProvider, ph.e_2 featureGateProvider, ph.e_2 hideRmPrefilledDataGuardProvider, ph.e_2 discreetUiGuardProvider, ph.e_2 lorvoLorRmGuardProvider, ph.e_2 cardScannerGuardProvider, ph.e_2 standaloneComponentsProvider, ph.e_2 riskManagerProvider, ph.e_2 requestDispatcherProvider, ph.e_2 checkoutRememberMeFactoryProvider, ph.e_2 storedCardComponentFactoryProvider, ph.e_2 nativeRememberMeGuardProvider, ph.e_2 payRequestBuilderProvider, ph.e_2 sessionResultMapperProvider, ph.e_2 dynamicComponentFactoriesProvider, ph.e_2 dynamicCardScannerFactoryProvider) {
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
        this.featureGateProvider = featureGateProvider;
        this.hideRmPrefilledDataGuardProvider = hideRmPrefilledDataGuardProvider;
        this.discreetUiGuardProvider = discreetUiGuardProvider;
        this.lorvoLorRmGuardProvider = lorvoLorRmGuardProvider;
        this.cardScannerGuardProvider = cardScannerGuardProvider;
        this.standaloneComponentsProvider = standaloneComponentsProvider;
        this.riskManagerProvider = riskManagerProvider;
        this.requestDispatcherProvider = requestDispatcherProvider;
        this.checkoutRememberMeFactoryProvider = checkoutRememberMeFactoryProvider;
        this.storedCardComponentFactoryProvider = storedCardComponentFactoryProvider;
        this.nativeRememberMeGuardProvider = nativeRememberMeGuardProvider;
        this.payRequestBuilderProvider = payRequestBuilderProvider;
        this.sessionResultMapperProvider = sessionResultMapperProvider;
        this.dynamicComponentFactoriesProvider = dynamicComponentFactoriesProvider;
        this.dynamicCardScannerFactoryProvider = dynamicCardScannerFactoryProvider;
    }

    /**
     * Positional pass-through to the constructor. Its argument order must stay the same as the
     * constructor's, or providers land in the wrong fields without any compile error.
     */
    public static InternalCheckoutComponents_Factory create(ph.e_2 paymentProvider, ph.e_2 sessionProvider, ph.e_2 payPaymentSessionUseCaseProvider, ph.e_2 createPaymentContextUseCaseProvider, ph.e_2 resolverProvider, ph.e_2 designTokenMapperProvider, ph.e_2 loggerProvider, ph.e_2 flowComponentFactoryProvider, ph.e_2 walletComponentFactoryProvider, ph.e_2 cardComponentFactoryProvider, ph.e_2 redirectDelegateFactoryProvider, ph.e_2 customTabsGuardProvider, ph.e_2 forwardingEmailsGuardProvider, ph.e_2 captureRmCvvGuardProvider, ph.e_2 cardCvvTokenizeApiProvider, ph.e_2 featureGateProvider, ph.e_2 hideRmPrefilledDataGuardProvider, ph.e_2 discreetUiGuardProvider, ph.e_2 lorvoLorRmGuardProvider, ph.e_2 cardScannerGuardProvider, ph.e_2 standaloneComponentsProvider, ph.e_2 riskManagerProvider, ph.e_2 requestDispatcherProvider, ph.e_2 checkoutRememberMeFactoryProvider, ph.e_2 storedCardComponentFactoryProvider, ph.e_2 nativeRememberMeGuardProvider, ph.e_2 payRequestBuilderProvider, ph.e_2 sessionResultMapperProvider, ph.e_2 dynamicComponentFactoriesProvider, ph.e_2 dynamicCardScannerFactoryProvider) {
        return new InternalCheckoutComponents_Factory(paymentProvider, sessionProvider, payPaymentSessionUseCaseProvider, createPaymentContextUseCaseProvider, resolverProvider, designTokenMapperProvider, loggerProvider, flowComponentFactoryProvider, walletComponentFactoryProvider, cardComponentFactoryProvider, redirectDelegateFactoryProvider, customTabsGuardProvider, forwardingEmailsGuardProvider, captureRmCvvGuardProvider, cardCvvTokenizeApiProvider, featureGateProvider, hideRmPrefilledDataGuardProvider, discreetUiGuardProvider, lorvoLorRmGuardProvider, cardScannerGuardProvider, standaloneComponentsProvider, riskManagerProvider, requestDispatcherProvider, checkoutRememberMeFactoryProvider, storedCardComponentFactoryProvider, nativeRememberMeGuardProvider, payRequestBuilderProvider, sessionResultMapperProvider, dynamicComponentFactoriesProvider, dynamicCardScannerFactoryProvider);
    }

    /**
     * Builds the object from ready values and bypasses the providers entirely. Its parameter order
     * must match InternalCheckoutComponents' constructor, which get() also relies on.
     */
    public static InternalCheckoutComponents newInstance(CheckoutComponentConfiguration.Payment payment, PaymentSession paymentSession, PayPaymentSessionUseCase payPaymentSessionUseCase, CreatePaymentContextUseCase createPaymentContextUseCase, M_2 moshi, Mapper<DesignTokens, ComposeStyle> mapper, Logger logger, FlowComponentFactory flowComponentFactory, WalletComponentFactory walletComponentFactory, CardComponentFactory cardComponentFactory, RedirectDelegate.Factory factory, CustomTabsEnabledGuard customTabsEnabledGuard, ForwardingEmailsDisabledGuard forwardingEmailsDisabledGuard, CaptureRmSavedCardCvvEnabledGuard captureRmSavedCardCvvEnabledGuard, CardCvvTokenizeApi cardCvvTokenizeApi, r_2 adapter, HideRmPrefilledDataEnabledGuard hideRmPrefilledDataEnabledGuard, DiscreetUiEnabledGuard discreetUiEnabledGuard, LorvoLorWithRememberMeEnabledGuard lorvoLorWithRememberMeEnabledGuard, CardScannerEnabledGuard cardScannerEnabledGuard, StandaloneCheckoutComponents standaloneCheckoutComponents, RiskManager riskManager, F_2 coroutineScope, CheckoutRememberMeFactory checkoutRememberMeFactory, StoredCardComponentFactory storedCardComponentFactory, NativeRememberMeAuthenticationEnabledGuard nativeRememberMeAuthenticationEnabledGuard, PayRequestBuilder payRequestBuilder, PaymentSessionSubmissionResultToResponseMapper paymentSessionSubmissionResultToResponseMapper, DynamicComponentFactoriesProvider dynamicComponentFactoriesProvider, DynamicCheckoutCardScannerFactoryProvider dynamicCheckoutCardScannerFactoryProvider) {
        return new InternalCheckoutComponents(payment, paymentSession, payPaymentSessionUseCase, createPaymentContextUseCase, moshi, mapper, logger, flowComponentFactory, walletComponentFactory, cardComponentFactory, factory, customTabsEnabledGuard, forwardingEmailsDisabledGuard, captureRmSavedCardCvvEnabledGuard, cardCvvTokenizeApi, adapter, hideRmPrefilledDataEnabledGuard, discreetUiEnabledGuard, lorvoLorWithRememberMeEnabledGuard, cardScannerEnabledGuard, standaloneCheckoutComponents, riskManager, coroutineScope, checkoutRememberMeFactory, storedCardComponentFactory, nativeRememberMeAuthenticationEnabledGuard, payRequestBuilder, paymentSessionSubmissionResultToResponseMapper, dynamicComponentFactoriesProvider, dynamicCheckoutCardScannerFactoryProvider);
    }

    @Override
    public final InternalCheckoutComponents get() {
        // Each cast is unchecked until run time. A provider yielding the wrong type fails here
        // with ClassCastException, while a null result passes the cast and is handed on unchanged.
        CheckoutComponentConfiguration.Payment payment = (CheckoutComponentConfiguration.Payment) this.paymentProvider.get();
        PaymentSession paymentSession = (PaymentSession) this.sessionProvider.get();
        PayPaymentSessionUseCase payPaymentSessionUseCase = (PayPaymentSessionUseCase) this.payPaymentSessionUseCaseProvider.get();
        CreatePaymentContextUseCase createPaymentContextUseCase = (CreatePaymentContextUseCase) this.createPaymentContextUseCaseProvider.get();
        // resolverProvider supplies the M_2 that is passed in the moshi position.
        M_2 moshi = (M_2) this.resolverProvider.get();
        Mapper mapper = (Mapper) this.designTokenMapperProvider.get();
        Logger logger = (Logger) this.loggerProvider.get();
        FlowComponentFactory flowComponentFactory = (FlowComponentFactory) this.flowComponentFactoryProvider.get();
        WalletComponentFactory walletComponentFactory = (WalletComponentFactory) this.walletComponentFactoryProvider.get();
        CardComponentFactory cardComponentFactory = (CardComponentFactory) this.cardComponentFactoryProvider.get();
        RedirectDelegate.Factory factory = (RedirectDelegate.Factory) this.redirectDelegateFactoryProvider.get();
        CustomTabsEnabledGuard customTabsEnabledGuard = (CustomTabsEnabledGuard) this.customTabsGuardProvider.get();
        ForwardingEmailsDisabledGuard forwardingEmailsDisabledGuard = (ForwardingEmailsDisabledGuard) this.forwardingEmailsGuardProvider.get();
        CaptureRmSavedCardCvvEnabledGuard captureRmSavedCardCvvEnabledGuard = (CaptureRmSavedCardCvvEnabledGuard) this.captureRmCvvGuardProvider.get();
        CardCvvTokenizeApi cardCvvTokenizeApi = (CardCvvTokenizeApi) this.cardCvvTokenizeApiProvider.get();
        // featureGateProvider supplies the r_2 that fills the adapter position of the constructor.
        r_2 adapter = (r_2) this.featureGateProvider.get();
        HideRmPrefilledDataEnabledGuard hideRmPrefilledDataEnabledGuard = (HideRmPrefilledDataEnabledGuard) this.hideRmPrefilledDataGuardProvider.get();
        DiscreetUiEnabledGuard discreetUiEnabledGuard = (DiscreetUiEnabledGuard) this.discreetUiGuardProvider.get();
        LorvoLorWithRememberMeEnabledGuard lorvoLorWithRememberMeEnabledGuard = (LorvoLorWithRememberMeEnabledGuard) this.lorvoLorRmGuardProvider.get();
        CardScannerEnabledGuard cardScannerEnabledGuard = (CardScannerEnabledGuard) this.cardScannerGuardProvider.get();
        StandaloneCheckoutComponents standaloneCheckoutComponents = (StandaloneCheckoutComponents) this.standaloneComponentsProvider.get();
        RiskManager riskManager = (RiskManager) this.riskManagerProvider.get();
        // requestDispatcherProvider supplies the F_2 passed in the coroutineScope position.
        F_2 coroutineScope = (F_2) this.requestDispatcherProvider.get();
        CheckoutRememberMeFactory checkoutRememberMeFactory = (CheckoutRememberMeFactory) this.checkoutRememberMeFactoryProvider.get();
        StoredCardComponentFactory storedCardComponentFactory = (StoredCardComponentFactory) this.storedCardComponentFactoryProvider.get();
        NativeRememberMeAuthenticationEnabledGuard nativeRememberMeAuthenticationEnabledGuard = (NativeRememberMeAuthenticationEnabledGuard) this.nativeRememberMeGuardProvider.get();
        PayRequestBuilder payRequestBuilder = (PayRequestBuilder) this.payRequestBuilderProvider.get();
        PaymentSessionSubmissionResultToResponseMapper paymentSessionSubmissionResultToResponseMapper = (PaymentSessionSubmissionResultToResponseMapper) this.sessionResultMapperProvider.get();
        // This local has the same name as a field, so the explicit this. is what reads the field.
        // From here on the bare name means the local.
        DynamicComponentFactoriesProvider dynamicComponentFactoriesProvider = (DynamicComponentFactoriesProvider) this.dynamicComponentFactoriesProvider.get();
        DynamicCheckoutCardScannerFactoryProvider dynamicCheckoutCardScannerFactoryProvider = (DynamicCheckoutCardScannerFactoryProvider) this.dynamicCardScannerFactoryProvider.get();
        // The argument order mirrors newInstance exactly. If the constructor's parameters are
        // reordered, this call and newInstance must both change together.
        return new InternalCheckoutComponents(payment, paymentSession, payPaymentSessionUseCase, createPaymentContextUseCase, moshi, mapper, logger, flowComponentFactory, walletComponentFactory, cardComponentFactory, factory, customTabsEnabledGuard, forwardingEmailsDisabledGuard, captureRmSavedCardCvvEnabledGuard, cardCvvTokenizeApi, adapter, hideRmPrefilledDataEnabledGuard, discreetUiEnabledGuard, lorvoLorWithRememberMeEnabledGuard, cardScannerEnabledGuard, standaloneCheckoutComponents, riskManager, coroutineScope, checkoutRememberMeFactory, storedCardComponentFactory, nativeRememberMeAuthenticationEnabledGuard, payRequestBuilder, paymentSessionSubmissionResultToResponseMapper, dynamicComponentFactoriesProvider, dynamicCheckoutCardScannerFactoryProvider);
    }
}
