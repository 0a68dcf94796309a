package app.di;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

/**
 * This class stores no result, so every invoke asks Koin again.
 */
public final class KoinLazyProvider implements Function0 {

    public final Function0 factory;
    public final Qualifier qualifier;
    public final Class clazz;
    public final int mode;

    public KoinLazyProvider(Class clazz, Qualifier qualifier, Function0 factory, int mode) {
        this.clazz = clazz;
        this.qualifier = qualifier;
        this.factory = factory;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 resolves through KoinJavaComponent.get, which fails for a missing definition; any
        // other value resolves through getOrNull, which returns null for it.
        if (mode == 0) {
            return KoinJavaComponent.get(clazz, qualifier, factory);
        } else {
            return KoinJavaComponent.getOrNull(clazz, qualifier, factory);
        }
    }
}
