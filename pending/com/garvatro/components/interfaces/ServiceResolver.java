package com.garvatro.components.interfaces;

import Pg.M_2;
import Pg.r_2;

import kotlin.collections.EmptySet;

public abstract class ServiceResolver {
    // The last argument is not used.
    public static r_2 resolve(M_2 moshi, Class cls, String name, String ignored) {
        // Always passes EmptySet.INSTANCE as the second argument of b, whatever the caller
        // supplies.
        return moshi.b(cls, EmptySet.INSTANCE, name);
    }
}
