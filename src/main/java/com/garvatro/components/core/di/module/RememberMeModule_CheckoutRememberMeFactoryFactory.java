/*
 * Supplies the CheckoutRememberMeFactory returned by RememberMeModule.checkoutRememberMeFactory.
 * get() forwards to the module on each call.
 */
package com.garvatro.components.core.di.module;

import com.garvatro.components.rememberme.CheckoutRememberMeFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RememberMeModule_CheckoutRememberMeFactoryFactory implements Factory<CheckoutRememberMeFactory> {
  private final RememberMeModule module;

  public RememberMeModule_CheckoutRememberMeFactoryFactory(RememberMeModule module) {
    this.module = module;
  }

  @Override
  public CheckoutRememberMeFactory get() {
    return checkoutRememberMeFactory(module);
  }

  public static RememberMeModule_CheckoutRememberMeFactoryFactory create(RememberMeModule module) {
    return new RememberMeModule_CheckoutRememberMeFactoryFactory(module);
  }

  public static CheckoutRememberMeFactory checkoutRememberMeFactory(RememberMeModule instance) {
    // A null return from the module becomes a NullPointerException here, so injected
    // CheckoutRememberMeFactory references are non-null.
    return Preconditions.checkNotNullFromProvides(instance.checkoutRememberMeFactory());
  }
}
