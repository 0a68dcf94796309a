package com.garvatro.components.interfaces;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import java.util.Collections;

public abstract class ServiceResolver {
    // The last argument is not used.
    public static <T> JsonAdapter<T> resolve(Moshi moshi, Class<T> cls, String name, String ignored) {
        // Always passes an empty annotation set as the second argument, whatever the caller
        // supplies.
        return moshi.adapter(cls, Collections.emptySet(), name);
    }
}
