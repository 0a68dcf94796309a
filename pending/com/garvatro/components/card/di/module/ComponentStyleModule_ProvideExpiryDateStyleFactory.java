/*
 * Supplies the InputComponentStyle for the expiry date input. Besides design tokens and resources,
 * get() pulls a java.util.Locale and hands all three to
 * ComponentStyleModule.provideExpiryDateStyle, so the style depends on the locale the provider
 * gives at that moment. The returned style is null-checked before it is handed out.
 */
package com.garvatro.components.card.di.module;

import com.garvatro.components.interfaces.ui.ResourceProvider;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.ui.model.style.base.InputComponentStyle;

import java.util.Locale;

import checks.Preconditions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComponentStyleModule_ProvideExpiryDateStyleFactory implements Factory<InputComponentStyle> {
  private final ComponentStyleModule module;

  private final Provider<DesignTokens> tokensProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * If this provider yields a different Locale between calls, styles from separate get() calls are
   * built from different locales.
   */
  private final Provider<Locale> localeProvider;

  public ComponentStyleModule_ProvideExpiryDateStyleFactory(ComponentStyleModule module,
        Provider<DesignTokens> tokensProvider, Provider<ResourceProvider> resourceProviderProvider,
        Provider<Locale> localeProvider) {
    this.module = module;
    this.tokensProvider = tokensProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.localeProvider = localeProvider;
  }

  public static ComponentStyleModule_ProvideExpiryDateStyleFactory create(final ComponentStyleModule module,
        final Provider<DesignTokens> tokensProvider, final Provider<ResourceProvider> resourceProviderProvider,
        final Provider<Locale> localeProvider) {
    return new ComponentStyleModule_ProvideExpiryDateStyleFactory(module, tokensProvider, resourceProviderProvider, localeProvider);
  }

  public static InputComponentStyle provideExpiryDateStyle(final ComponentStyleModule instance,
        final DesignTokens tokens, final ResourceProvider resourceProvider,
        final Locale locale) {
    InputComponentStyle style = instance.provideExpiryDateStyle(tokens, resourceProvider, locale);
    // A null from the module is checked here, before the style reaches the expiry input.
    Preconditions.checkNotNull(style);
    return style;
  }

  @Override
  public InputComponentStyle get() {
    // The argument order must match the module method: tokens, resources, locale.
    return provideExpiryDateStyle(module, tokensProvider.get(), resourceProviderProvider.get(), localeProvider.get());
  }
}
