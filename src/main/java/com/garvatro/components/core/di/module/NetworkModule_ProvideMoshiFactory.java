/*
 * Supplies the Moshi instance from NetworkModule.provideMoshi. Both API factories and the
 * error-response adapter factory in this package consume this Moshi type. A null result is
 * rejected with a NullPointerException.
 */
package com.garvatro.components.core.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_ProvideMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static NetworkModule_ProvideMoshiFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}
