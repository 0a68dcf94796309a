/*
 * Provides one eagerly created shared instance through INSTANCE, and the class has no other state.
 */
package com.garvatro.components.core;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();

}
