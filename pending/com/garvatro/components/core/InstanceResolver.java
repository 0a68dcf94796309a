package com.garvatro.components.core;

import kotlin.collections.EmptySet;

public abstract class InstanceResolver {
    // The last argument is not used.
    public static com.squareup.moshi.JsonAdapter resolveInstance(com.squareup.moshi.Moshi moshi, Class cls, String str, String str2) {
        // The middle argument is always the empty set. Only cls and str vary between calls.
        return moshi.b(cls, EmptySet.INSTANCE, str);
    }

}
