/*
 * Supplies the TextLabelStyle for the address label. get() fetches the design tokens and resource
 * provider and lets ComponentStyleModule.provideAddressLabelStyle build the style, which is
 * null-checked before it is returned.
 */
package com.garvatro.components.card.di.module;

import com.garvatro.components.interfaces.ui.ResourceProvider;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.model.style.base.TextLabelStyle;

import checks.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComponentStyleModule_ProvideAddressLabelStyleFactory implements Factory<TextLabelStyle> {
  private final ComponentStyleModule module;

  /**
   * Read on each get() together with resourceProviderProvider, and passed in that order, tokens
   * first, to match the module method.
   */
  private final Provider<DesignTokens> tokensProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public ComponentStyleModule_ProvideAddressLabelStyleFactory(ComponentStyleModule module,
        Provider<DesignTokens> tokensProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.tokensProvider = tokensProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static ComponentStyleModule_ProvideAddressLabelStyleFactory create(final ComponentStyleModule module,
        final Provider<DesignTokens> tokensProvider, final Provider<ResourceProvider> resourceProviderProvider) {
    return new ComponentStyleModule_ProvideAddressLabelStyleFactory(module, tokensProvider, resourceProviderProvider);
  }

  public static TextLabelStyle provideAddressLabelStyle(final ComponentStyleModule instance,
        final DesignTokens tokens, final ResourceProvider resourceProvider) {
    TextLabelStyle style = instance.provideAddressLabelStyle(tokens, resourceProvider);
    // A null style from the module is checked here, before it reaches the label that would apply
    // it.
    Preconditions.checkNotNull(style);
    return style;
  }

  @Override
  public TextLabelStyle get() {
    // Nothing is cached, so a second get() yields whatever the module builds on a second call.
    return provideAddressLabelStyle(module, tokensProvider.get(), resourceProviderProvider.get());
  }
}
