package com.garvatro.components.rememberme;

import kotlin.collections.EmptySet;

public abstract class ViewModelFactoryHelper {

    public static <T> com.squareup.moshi.JsonAdapter<T> createViewModel(com.squareup.moshi.Moshi moshi, Class<T> cls, String config, String token) {
        // Passes cls and config to Moshi.adapter, with an empty set as the middle argument.
        return moshi.adapter(cls, java.util.Collections.emptySet(), config);
    }
}
