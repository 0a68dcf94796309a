package app.ui.components;

/**
 * Holds the singleton component and one provider built from SingletonFactory.
 */
public final class ActivityRetainedComponent implements dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.e_2,
        oh.a_2 {
    public final ActivityRetainedComponent self = this;
    public final SingletonComponent singleton;
    public final ph.e_2 lazyProvider;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.singleton = singletonComponent;
        // Created once per instance, in the constructor.
        this.lazyProvider = ph.a_2.a(new SingletonFactory());
    }
}
