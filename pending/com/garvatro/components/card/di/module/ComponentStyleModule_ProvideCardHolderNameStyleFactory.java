/*
 * Supplies the InputComponentStyle for the card holder name input. get() reads three providers,
 * for design tokens, resources and the CardConfiguration, and passes them in that order to
 * ComponentStyleModule.provideCardHolderNameStyle. The result is null-checked before it is
 * returned. The static method lets other code build the same style from values it already holds.
 */
package com.garvatro.components.card.di.module;

import com.garvatro.components.interfaces.component.CardConfiguration;
import com.garvatro.components.interfaces.ui.ResourceProvider;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.model.style.base.InputComponentStyle;

import checks.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComponentStyleModule_ProvideCardHolderNameStyleFactory implements Factory<InputComponentStyle> {
  private final ComponentStyleModule module;

  private final Provider<DesignTokens> tokensProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * The configuration is the extra input that sets this factory apart from the address label and
   * card number style factories, which take only tokens and resources.
   */
  private final Provider<CardConfiguration> configurationProvider;

  public ComponentStyleModule_ProvideCardHolderNameStyleFactory(ComponentStyleModule module,
        Provider<DesignTokens> tokensProvider, Provider<ResourceProvider> resourceProviderProvider,
        Provider<CardConfiguration> configurationProvider) {
    this.module = module;
    this.tokensProvider = tokensProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.configurationProvider = configurationProvider;
  }

  public static ComponentStyleModule_ProvideCardHolderNameStyleFactory create(final ComponentStyleModule module,
        final Provider<DesignTokens> tokensProvider, final Provider<ResourceProvider> resourceProviderProvider,
        final Provider<CardConfiguration> configurationProvider) {
    return new ComponentStyleModule_ProvideCardHolderNameStyleFactory(module, tokensProvider, resourceProviderProvider, configurationProvider);
  }

  public static InputComponentStyle provideCardHolderNameStyle(final ComponentStyleModule instance,
        final DesignTokens tokens, final ResourceProvider resourceProvider,
        final CardConfiguration configuration) {
    InputComponentStyle style = instance.provideCardHolderNameStyle(tokens, resourceProvider, configuration);
    // A null from the module is checked at this point, before any view receives the style.
    Preconditions.checkNotNull(style);
    return style;
  }

  @Override
  public InputComponentStyle get() {
    // Each provider is asked once per call, in the module method's argument order.
    return provideCardHolderNameStyle(module, tokensProvider.get(), resourceProviderProvider.get(), configurationProvider.get());
  }
}
