/*
 * Creates a StorePaymentDetailsConsentViewModel from the parent CardComponentImpl's state. It
 * calls the static provide methods of the style factories directly instead of going through
 * factory instances.
 */
package com.garvatro.components.card.di.component;

import com.garvatro.components.card.di.module.ComponentStyleModule_ProvideStorePaymentDetailsConsentLabelStyleFactory;
import com.garvatro.components.card.di.module.StyleMapperModule_ProvideTextLabelStyleToStateMapperFactory;
import com.garvatro.components.card.di.module.StyleMapperModule_ProvideTextLabelStyleToViewStyleMapperFactory;
import com.garvatro.components.card.ui.component.savecard.StorePaymentDetailsConsentViewModel;

public final class StorePaymentDetailsConsentViewModelSubComponentImpl implements StorePaymentDetailsConsentViewModelSubComponent {

  /**
   * The parent whose module, tokens, styleMapperModule and providers feed every view model this
   * subcomponent builds.
   */
  public final CardComponentImpl component;

  public StorePaymentDetailsConsentViewModelSubComponentImpl(CardComponentImpl component) {
    this.component = component;
  }

  @Override
  public StorePaymentDetailsConsentViewModel getStorePaymentDetailsConsentViewModel() {
    // The constructor arguments are, in order: the consent label style, the view-style mapper, the
    // state mapper, the tokens and the payment state manager. The label style is rebuilt on every
    // call, while the tokens are passed as the component's stored value rather than through a
    // provider.
    return new StorePaymentDetailsConsentViewModel(ComponentStyleModule_ProvideStorePaymentDetailsConsentLabelStyleFactory
          .provideStorePaymentDetailsConsentLabelStyle(component.module, component.tokens, component.resourceProviderProvider.get()), StyleMapperModule_ProvideTextLabelStyleToViewStyleMapperFactory
          .provideTextLabelStyleToViewStyleMapper(component.styleMapperModule), StyleMapperModule_ProvideTextLabelStyleToStateMapperFactory
          .provideTextLabelStyleToStateMapper(component.styleMapperModule), component.tokens, component.paymentStateManagerProvider.get());
  }
}
