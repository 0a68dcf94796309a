/*
 * Produces the OkHttpClient returned by NetworkModule's
 * provideCardCvvTokenizeHttpClient$core_standardRelease method. The factory takes no other
 * dependencies, so each get() call simply asks the module again.
 */
package com.garvatro.components.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideCardCvvTokenizeHttpClient$core_standardReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideCardCvvTokenizeHttpClient$core_standardReleaseFactory(
      NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideCardCvvTokenizeHttpClient$core_standardRelease(module);
  }

  public static NetworkModule_ProvideCardCvvTokenizeHttpClient$core_standardReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideCardCvvTokenizeHttpClient$core_standardReleaseFactory(module);
  }

  public static OkHttpClient provideCardCvvTokenizeHttpClient$core_standardRelease(
      NetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers of this binding never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideCardCvvTokenizeHttpClient$core_standardRelease());
  }
}
