package com.garvatro.components.interfaces;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import kotlin.collections.EmptySet;

public abstract class ServiceResolver {
    // The last argument is not used.
    public static JsonAdapter resolve(Moshi moshi, Class cls, String name, String ignored) {
        // Always passes EmptySet.INSTANCE as the second argument of b, whatever the caller
        // supplies.
        return moshi.b(cls, EmptySet.INSTANCE, name);
    }
}
