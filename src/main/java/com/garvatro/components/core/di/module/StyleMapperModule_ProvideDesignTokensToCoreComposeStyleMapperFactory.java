/*
 * Supplies the mapper that converts DesignTokens into ComposeStyle. Every get() call constructs a
 * new DesignTokensToCoreComposeStyleMapper directly instead of asking the module. Unlike the other
 * factories in this package, this one performs no null check, because a constructor call cannot
 * yield null.
 */
package com.garvatro.components.core.di.module;

import com.garvatro.components.core.mapper.DesignTokensToCoreComposeStyleMapper;
import com.garvatro.components.core.ui.model.ComposeStyle;
import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;

import dagger.internal.Factory;

public final class StyleMapperModule_ProvideDesignTokensToCoreComposeStyleMapperFactory implements Factory<Mapper<DesignTokens, ComposeStyle>> {
  private final StyleMapperModule module;

  public StyleMapperModule_ProvideDesignTokensToCoreComposeStyleMapperFactory(
      StyleMapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<DesignTokens, ComposeStyle> get() {
    return provideDesignTokensToCoreComposeStyleMapper(module);
  }

  public static StyleMapperModule_ProvideDesignTokensToCoreComposeStyleMapperFactory create(
      StyleMapperModule module) {
    return new StyleMapperModule_ProvideDesignTokensToCoreComposeStyleMapperFactory(module);
  }

  public static Mapper<DesignTokens, ComposeStyle> provideDesignTokensToCoreComposeStyleMapper(
      StyleMapperModule instance) {
    // A new mapper object is created per call. Callers that need a single shared mapper must rely
    // on scoping applied where this factory is used.
    return new DesignTokensToCoreComposeStyleMapper();
  }
}
