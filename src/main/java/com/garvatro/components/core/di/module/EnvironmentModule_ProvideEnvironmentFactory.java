/*
 * Supplies the Environment binding by calling EnvironmentModule.provideEnvironment. get() serves
 * the dependency graph, and the static create and provideEnvironment methods let callers skip an
 * instance. A null result from the module raises a NullPointerException instead of reaching
 * callers.
 */
package com.garvatro.components.core.di.module;

import com.garvatro.components.interfaces.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentModule_ProvideEnvironmentFactory implements Factory<Environment> {
  private final EnvironmentModule module;

  public EnvironmentModule_ProvideEnvironmentFactory(EnvironmentModule module) {
    this.module = module;
  }

  @Override
  public Environment get() {
    return provideEnvironment(module);
  }

  public static EnvironmentModule_ProvideEnvironmentFactory create(EnvironmentModule module) {
    return new EnvironmentModule_ProvideEnvironmentFactory(module);
  }

  public static Environment provideEnvironment(EnvironmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironment());
  }
}
