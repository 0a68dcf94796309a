package com.garvatro.components.rememberme;

import kotlin.collections.EmptySet;

public abstract class ViewModelFactoryHelper {

    public static com.squareup.moshi.JsonAdapter createViewModel(com.squareup.moshi.Moshi moshi, Class cls, String config, String token) {
        // Passes cls and config to b, with an empty set as the middle argument.
        return moshi.b(cls, EmptySet.a, config);
    }
}
