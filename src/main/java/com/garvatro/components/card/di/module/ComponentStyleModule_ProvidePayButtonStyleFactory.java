/*
 * Supplies the ButtonStyle for the pay button. get() reads the design tokens and resources and
 * lets ComponentStyleModule.providePayButtonStyle build the style, which Dagger's
 * Preconditions.checkNotNull rejects if it is null.
 */
package com.garvatro.components.card.di.module;

import com.garvatro.components.interfaces.ui.ResourceProvider;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.model.style.base.ButtonStyle;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComponentStyleModule_ProvidePayButtonStyleFactory implements Factory<ButtonStyle> {
  private final ComponentStyleModule module;

  /**
   * Resolved lazily in get(), together with resourceProviderProvider, so this factory can be
   * created before those values are needed.
   */
  private final Provider<DesignTokens> tokensProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public ComponentStyleModule_ProvidePayButtonStyleFactory(ComponentStyleModule module,
        Provider<DesignTokens> tokensProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.tokensProvider = tokensProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static ComponentStyleModule_ProvidePayButtonStyleFactory create(final ComponentStyleModule module,
        final Provider<DesignTokens> tokensProvider, final Provider<ResourceProvider> resourceProviderProvider) {
    return new ComponentStyleModule_ProvidePayButtonStyleFactory(module, tokensProvider, resourceProviderProvider);
  }

  public static ButtonStyle providePayButtonStyle(final ComponentStyleModule instance, final DesignTokens tokens,
        final ResourceProvider resourceProvider) {
    ButtonStyle style = instance.providePayButtonStyle(tokens, resourceProvider);
    // dagger.internal.Preconditions.checkNotNull throws a NullPointerException if the module
    // returned null, so a missing style fails here instead of where the style is first used.
    Preconditions.checkNotNull(style);
    return style;
  }

  @Override
  public ButtonStyle get() {
    // There is no caching: every get() gathers the arguments and asks the module again.
    return providePayButtonStyle(module, tokensProvider.get(), resourceProviderProvider.get());
  }
}
