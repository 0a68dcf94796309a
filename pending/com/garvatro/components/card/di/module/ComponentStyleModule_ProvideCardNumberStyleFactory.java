/*
 * Supplies the CardNumberComponentStyle, a type of its own rather than the shared
 * InputComponentStyle. It passes design tokens and a ResourceProvider to
 * ComponentStyleModule.provideCardNumberStyle and null-checks what comes back.
 */
package com.garvatro.components.card.di.module;

import com.garvatro.components.card.model.CardNumberComponentStyle;
import com.garvatro.components.interfaces.ui.ResourceProvider;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;

import checks.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComponentStyleModule_ProvideCardNumberStyleFactory implements Factory<CardNumberComponentStyle> {
  private final ComponentStyleModule module;

  private final Provider<DesignTokens> tokensProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * create() wraps this constructor with the same three arguments. The fields keep the providers
   * unresolved until get().
   */
  public ComponentStyleModule_ProvideCardNumberStyleFactory(ComponentStyleModule module,
        Provider<DesignTokens> tokensProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.tokensProvider = tokensProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static ComponentStyleModule_ProvideCardNumberStyleFactory create(final ComponentStyleModule module,
        final Provider<DesignTokens> tokensProvider, final Provider<ResourceProvider> resourceProviderProvider) {
    return new ComponentStyleModule_ProvideCardNumberStyleFactory(module, tokensProvider, resourceProviderProvider);
  }

  public static CardNumberComponentStyle provideCardNumberStyle(final ComponentStyleModule instance,
        final DesignTokens tokens, final ResourceProvider resourceProvider) {
    CardNumberComponentStyle style = instance.provideCardNumberStyle(tokens, resourceProvider);
    // The null check lets callers of get() and of the static method use the style without testing
    // it themselves.
    Preconditions.checkNotNull(style);
    return style;
  }

  @Override
  public CardNumberComponentStyle get() {
    // Both providers are read on every call, so this class reuses no style.
    return provideCardNumberStyle(module, tokensProvider.get(), resourceProviderProvider.get());
  }
}
