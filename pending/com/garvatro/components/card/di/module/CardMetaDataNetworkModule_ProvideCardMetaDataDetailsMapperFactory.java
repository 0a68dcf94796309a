/*
 * Supplies the mapper that turns a CardMetaDataResponse into CardMetadata. get() delegates to the
 * static provide method, which builds a new CardMetaDataDetailsMapper on every call.
 */
package com.garvatro.components.card.di.module;

import com.garvatro.components.card.mapper.CardMetaDataDetailsMapper;
import com.garvatro.components.card.operations.network.model.CardMetaDataResponse;
import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.interfaces.model.CardMetadata;

import dagger.internal.Factory;

public final class CardMetaDataNetworkModule_ProvideCardMetaDataDetailsMapperFactory implements Factory<Mapper<CardMetaDataResponse, CardMetadata>> {
  /**
   * Kept only so get() can pass it on; the static provide method never reads it.
   */
  private final CardMetaDataNetworkModule module;

  public CardMetaDataNetworkModule_ProvideCardMetaDataDetailsMapperFactory(CardMetaDataNetworkModule module) {this.module = module;}

  public static CardMetaDataNetworkModule_ProvideCardMetaDataDetailsMapperFactory create(
        final CardMetaDataNetworkModule module) {
    return new CardMetaDataNetworkModule_ProvideCardMetaDataDetailsMapperFactory(module);
  }

  public static Mapper<CardMetaDataResponse, CardMetadata> provideCardMetaDataDetailsMapper(
        final CardMetaDataNetworkModule instance) {
    // The module instance is ignored and a fresh mapper is built each time. Because new cannot
    // yield null, no null check follows, unlike the other provide methods.
    return new CardMetaDataDetailsMapper();
  }

  @Override
  public Mapper<CardMetaDataResponse, CardMetadata> get() {
    return provideCardMetaDataDetailsMapper(module);
  }
}
