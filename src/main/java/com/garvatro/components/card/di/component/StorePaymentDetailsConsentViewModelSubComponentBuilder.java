/*
 * Builds the consent view model subcomponent by handing the parent CardComponentImpl to a new
 * StorePaymentDetailsConsentViewModelSubComponentImpl. Each build() yields a new subcomponent over
 * the same parent.
 */
package com.garvatro.components.card.di.component;

public final class StorePaymentDetailsConsentViewModelSubComponentBuilder
      implements StorePaymentDetailsConsentViewModelSubComponent.Builder {

  public final CardComponentImpl component;

  public StorePaymentDetailsConsentViewModelSubComponentBuilder(CardComponentImpl component) {
    this.component = component;
  }

  @Override
  public StorePaymentDetailsConsentViewModelSubComponent build() {
    return new StorePaymentDetailsConsentViewModelSubComponentImpl(component);
  }
}
