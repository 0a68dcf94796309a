/*
 * Supplies the Moshi instance through NetworkModule.provideMoshi, which takes no inputs. The
 * result is null-checked with Dagger's Preconditions.
 */
package com.garvatro.components.card.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public NetworkModule_ProvideMoshiFactory(NetworkModule module) {this.module = module;}

  public static NetworkModule_ProvideMoshiFactory create(final NetworkModule module) {
    return new NetworkModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(final NetworkModule instance) {
    Moshi moshi = instance.provideMoshi();
    // A null Moshi raises a NullPointerException here, before any network client that would parse
    // JSON with it is built.
    Preconditions.checkNotNull(moshi);
    return moshi;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }
}
