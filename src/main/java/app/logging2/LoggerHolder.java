/*
 * Holds a Kotlin Lazy whose value ProviderFactory(6) creates on first access.
 */
package app.logging2;

import app.client.plugin.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LoggerHolder {
    public static final Lazy INSTANCE = LazyKt.lazy(new ProviderFactory(6));
}
