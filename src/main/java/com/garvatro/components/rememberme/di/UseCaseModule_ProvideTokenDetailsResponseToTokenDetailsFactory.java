/*
 * Provides the Mapper from TokenDetailsResponse to TokenDetails. Unlike the other factories here,
 * it takes no providers and never calls a module method. It only checks that the module is
 * non-null, then builds TokenDetailsResponseToTokenDetails directly.
 */
package com.garvatro.components.rememberme.di;

import com.garvatro.components.interfaces.mapper.Mapper;
import com.garvatro.components.interfaces.model.TokenDetails;
import com.garvatro.components.interfaces.model.TokenDetailsResponse;
import com.garvatro.components.rememberme.utils.TokenDetailsResponseToTokenDetails;

import dagger.internal.Factory;

public final class UseCaseModule_ProvideTokenDetailsResponseToTokenDetailsFactory implements Factory<Mapper<TokenDetailsResponse, TokenDetails>> {
    private final UseCaseModule module;

    public UseCaseModule_ProvideTokenDetailsResponseToTokenDetailsFactory(UseCaseModule module) {
        this.module = module;
    }

    @Override
    public Mapper<TokenDetailsResponse, TokenDetails> get() {
        return provideTokenDetailsResponseToTokenDetails(module);
    }

    public static UseCaseModule_ProvideTokenDetailsResponseToTokenDetailsFactory create(
            UseCaseModule module) {
        return new UseCaseModule_ProvideTokenDetailsResponseToTokenDetailsFactory(module);
    }

    public static Mapper<TokenDetailsResponse, TokenDetails> provideTokenDetailsResponseToTokenDetails(
            UseCaseModule instance) {
        // Fails on a null module before building the mapper
        instance.getClass();
        // Returns a new mapper on every call, so two get() calls give two distinct instances; a
        // constructor call cannot yield null, so no null check follows.
        return new TokenDetailsResponseToTokenDetails();
    }
}
