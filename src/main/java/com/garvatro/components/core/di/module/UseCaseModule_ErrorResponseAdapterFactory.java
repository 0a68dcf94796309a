/*
 * Produces the error-response JsonAdapter by handing a Moshi instance to
 * UseCaseModule.errorResponseAdapter. The adapter is a raw JsonAdapter. This is the same raw type
 * that the three use-case factories in this package take as their errorResponseAdapterProvider.
 */
package com.garvatro.components.core.di.module;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseModule_ErrorResponseAdapterFactory implements Factory<JsonAdapter> {
  private final UseCaseModule module;

  private final Provider<Moshi> moshiProvider;

  public UseCaseModule_ErrorResponseAdapterFactory(UseCaseModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public JsonAdapter get() {
    // Moshi is resolved on every get() call before the module builds the adapter. A null adapter
    // from the module is rejected with a NullPointerException.
    return errorResponseAdapter(module, moshiProvider.get());
  }

  public static UseCaseModule_ErrorResponseAdapterFactory create(UseCaseModule module,
      Provider<Moshi> moshiProvider) {
    return new UseCaseModule_ErrorResponseAdapterFactory(module, moshiProvider);
  }

  public static JsonAdapter errorResponseAdapter(UseCaseModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.errorResponseAdapter(moshi));
  }
}
