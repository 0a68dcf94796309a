/*
 * Supplies a RedirectDelegate.Factory for the graph. The value is read from
 * RedirectDelegate.Factory.Companion.getINSTANCE(), and get() reads it again on every call.
 */
package com.garvatro.components.core.di.module;

import com.garvatro.components.redirecthandler.RedirectDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedirectHandlerModule_ProvideRedirectDelegateFactoryFactory implements Factory<RedirectDelegate.Factory> {
  private final RedirectHandlerModule module;

  public RedirectHandlerModule_ProvideRedirectDelegateFactoryFactory(
      RedirectHandlerModule module) {
    this.module = module;
  }

  @Override
  public RedirectDelegate.Factory get() {
    return provideRedirectDelegateFactory(module);
  }

  public static RedirectHandlerModule_ProvideRedirectDelegateFactoryFactory create(
      RedirectHandlerModule module) {
    return new RedirectHandlerModule_ProvideRedirectDelegateFactoryFactory(module);
  }

  public static RedirectDelegate.Factory provideRedirectDelegateFactory(
      RedirectHandlerModule instance) {
    // The INSTANCE property is read directly from the companion rather than through a method on
    // the passed instance. checkNotNullFromProvides raises a NullPointerException if that property
    // is null.
    return Preconditions.checkNotNullFromProvides(RedirectDelegate.Factory.Companion.getINSTANCE());
  }
}
