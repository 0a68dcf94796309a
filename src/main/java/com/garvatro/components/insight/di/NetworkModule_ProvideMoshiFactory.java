/*
 * Wraps NetworkModule.provideMoshi as a Factory; each get calls the module once and rejects a null
 * Moshi through checkNotNull, so callers that need one shared instance wrap it in DoubleCheck, as
 * LoggerComponentImpl does.
 */
package com.garvatro.components.insight.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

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
    Moshi moshi = instance.provideMoshi();
    Preconditions.checkNotNull(moshi);
    return moshi;
  }
}
