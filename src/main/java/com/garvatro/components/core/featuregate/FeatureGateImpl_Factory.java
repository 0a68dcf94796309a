package com.garvatro.components.core.featuregate;

import com.garvatro.components.core.FeatureGateFactoryHolder;

import dagger.internal.Factory;

/**
 * Factory class for {@link FeatureGateImpl}.
 *
 * This class is a part of the Dependency Injection setup for this library.
 */
public final class FeatureGateImpl_Factory implements Factory<FeatureGateImpl> {
  /**
   * Each call builds a new FeatureGateImpl; nothing is cached here.
   */
  @Override
  public FeatureGateImpl get() {
    return newInstance();
  }

  /**
   * Returns the factory held in FeatureGateFactoryHolder.factory, so every call returns that same
   * object.
   */
  public static FeatureGateImpl_Factory create() {
    return FeatureGateFactoryHolder.factory;
  }

  public static FeatureGateImpl newInstance() {
    return new FeatureGateImpl();
  }
}
