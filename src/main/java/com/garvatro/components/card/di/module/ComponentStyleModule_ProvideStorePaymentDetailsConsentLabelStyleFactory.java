/*
 * Supplies the TextLabelStyle for the consent label about storing payment details, built by
 * ComponentStyleModule.provideStorePaymentDetailsConsentLabelStyle from design tokens and a
 * ResourceProvider. StorePaymentDetailsConsentViewModelSubComponentImpl calls the static method
 * directly with the parent component's values, so that path bypasses get() and this class's
 * fields.
 */
package com.garvatro.components.card.di.module;

import com.garvatro.components.interfaces.ui.ResourceProvider;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.model.style.base.TextLabelStyle;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComponentStyleModule_ProvideStorePaymentDetailsConsentLabelStyleFactory implements Factory<TextLabelStyle> {
  private final ComponentStyleModule module;

  private final Provider<DesignTokens> tokensProvider;

  /**
   * Read only in get(); callers of the static method supply their own ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  public ComponentStyleModule_ProvideStorePaymentDetailsConsentLabelStyleFactory(ComponentStyleModule module,
        Provider<DesignTokens> tokensProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.tokensProvider = tokensProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static ComponentStyleModule_ProvideStorePaymentDetailsConsentLabelStyleFactory create(
        final ComponentStyleModule module, final Provider<DesignTokens> tokensProvider,
        final Provider<ResourceProvider> resourceProviderProvider) {
    return new ComponentStyleModule_ProvideStorePaymentDetailsConsentLabelStyleFactory(module, tokensProvider, resourceProviderProvider);
  }

  public static TextLabelStyle provideStorePaymentDetailsConsentLabelStyle(final ComponentStyleModule instance,
        final DesignTokens tokens, final ResourceProvider resourceProvider) {
    TextLabelStyle style = instance.provideStorePaymentDetailsConsentLabelStyle(tokens, resourceProvider);
    // Throws NullPointerException on a null style, so both get() and direct static callers receive
    // a non-null value.
    Preconditions.checkNotNull(style);
    return style;
  }

  @Override
  public TextLabelStyle get() {
    // Both providers are asked afresh on each call.
    return provideStorePaymentDetailsConsentLabelStyle(module, tokensProvider.get(), resourceProviderProvider.get());
  }
}
