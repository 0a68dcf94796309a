package com.garvatro.components.card.di.component

import com.garvatro.components.card.di.base.InjectionClient
import com.garvatro.components.card.di.base.Injector
import com.garvatro.components.card.di.module.ComponentStyleModule
import com.garvatro.components.card.di.module.StyleMapperModule
import com.garvatro.components.card.ui.component.savecard.StorePaymentDetailsConsentViewModelFactory
import com.garvatro.components.card.ui.component.savecard.StorePaymentDetailsConsentViewModelFactory_MembersInjector
import com.garvatro.components.card.ui.manager.PaymentStateManager
import com.garvatro.components.interfaces.ui.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * The card component's object graph: its style modules, the merchant's design tokens, its strings
 * and the form's shared state. As the injector of the card form's view model factories it gives
 * the store-card consent's factory the builder of its subcomponent
 * (StorePaymentDetailsConsentViewModelSubComponentImpl reads the fields below).
 */
internal class CardComponentImpl(
    @JvmField val module: ComponentStyleModule,
    @JvmField val styleMapperModule: StyleMapperModule,
    @JvmField val tokens: DesignTokens?,
    resourceProvider: ResourceProvider,
    paymentStateManager: PaymentStateManager,
) : Injector {

    @JvmField
    val resourceProviderProvider: Provider<ResourceProvider> = InstanceFactory.create(resourceProvider)

    @JvmField
    val paymentStateManagerProvider: Provider<PaymentStateManager> = InstanceFactory.create(paymentStateManager)

    override fun inject(client: InjectionClient) {
        if (client is StorePaymentDetailsConsentViewModelFactory) {
            StorePaymentDetailsConsentViewModelFactory_MembersInjector.injectSubComponentProvider(
                client,
                InstanceFactory.create<StorePaymentDetailsConsentViewModelSubComponent.Builder>(StorePaymentDetailsConsentViewModelSubComponentBuilder(this)),
            )
        }
    }
}
