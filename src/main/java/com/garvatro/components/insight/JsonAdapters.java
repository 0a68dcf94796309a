package com.garvatro.components.insight;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.collections.EmptySet;

/**
 * Utility class for creating JSON adapters with Moshi.
 */
public abstract class JsonAdapters {

    /**
     * Creates a JsonAdapter for the given type using the provided Moshi instance.
     *
     * @param moshi The Moshi instance used for creating the JsonAdapter.
     * @param type  The class type for which the adapter is created.
     * @param <T>   The type of the adapter.
     * @return A JsonAdapter for the specified type.
     */
    public static  <T> JsonAdapter<T> createJsonAdapter(Moshi moshi, Class<T> type, String namespace,
                                                                       String serviceName) {
        // The adapter is looked up with an empty annotation set and the given namespace. No
        // qualifier annotation is applied.
        return moshi.adapter(type, EmptySet.INSTANCE, namespace);
    }
}
