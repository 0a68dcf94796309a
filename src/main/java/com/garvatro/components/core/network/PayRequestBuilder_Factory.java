package com.garvatro.components.core.network;

import com.garvatro.components.core.PayRequestBuilderHolder;

import dagger.internal.Factory;

/**
 * Factory class for {@link PayRequestBuilder}.
 *
 * This Factory class is for dependency injection purposes only.
 */
public final class PayRequestBuilder_Factory implements Factory<PayRequestBuilder> {
  /**
   * Each call builds a new PayRequestBuilder; nothing is cached here.
   */
  @Override
  public PayRequestBuilder get() {
    return newInstance();
  }

  /**
   * Returns the factory held in PayRequestBuilderHolder.payRequestBuilderFactory, so every call returns that same
   * object.
   */
  public static PayRequestBuilder_Factory create() {
    return PayRequestBuilderHolder.payRequestBuilderFactory;
  }

  public static PayRequestBuilder newInstance() {
    return new PayRequestBuilder();
  }
}
