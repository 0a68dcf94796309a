/*
 * Obtains a Moshi JsonAdapter for a class with no qualifier annotations.
 */
package com.garvatro.components.core;

import kotlin.collections.EmptySet;

public abstract class InstanceResolver {
    // The last argument is not used.
    public static <T> com.squareup.moshi.JsonAdapter<T> resolveInstance(com.squareup.moshi.Moshi moshi, Class<T> cls, String str, String str2) {
        // The third argument goes to Moshi as the field name it uses in error messages.
        return moshi.adapter(cls, java.util.Collections.emptySet(), str);
    }

}
