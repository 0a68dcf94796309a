package app.ui.components;

/**
 * Every get() call returns a new RetainedLifecycleImpl. Nothing is cached here.
 */
public final class SingletonFactory implements dagger.internal.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
