/*
 * Supplies the TextLabelStyle for error labels from the design tokens alone. Unlike the address
 * and consent label factories, it needs no ResourceProvider.
 */
package com.garvatro.components.card.di.module;

import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.model.style.base.TextLabelStyle;

import checks.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComponentStyleModule_ProvideErrorLabelStyleFactory implements Factory<TextLabelStyle> {
  private final ComponentStyleModule module;

  /**
   * The only dependency, resolved on each get() rather than at construction.
   */
  private final Provider<DesignTokens> tokensProvider;

  public ComponentStyleModule_ProvideErrorLabelStyleFactory(ComponentStyleModule module,
        Provider<DesignTokens> tokensProvider) {
    this.module = module;
    this.tokensProvider = tokensProvider;
  }

  public static ComponentStyleModule_ProvideErrorLabelStyleFactory create(final ComponentStyleModule module,
        final Provider<DesignTokens> tokensProvider) {
    return new ComponentStyleModule_ProvideErrorLabelStyleFactory(module, tokensProvider);
  }

  public static TextLabelStyle provideErrorLabelStyle(final ComponentStyleModule instance,
        final DesignTokens tokens) {
    TextLabelStyle style = instance.provideErrorLabelStyle(tokens);
    // The style from provideErrorLabelStyle is checked against null before it leaves this method.
    Preconditions.checkNotNull(style);
    return style;
  }

  @Override
  public TextLabelStyle get() {
    // Every call goes back to the module.
    return provideErrorLabelStyle(module, tokensProvider.get());
  }
}
