/*
 * Holds the activity-retained level of the Hilt graph. It keeps the application-level
 * SingletonComponent and gives activity components a builder that links them to both parents. It
 * also exposes one retained lifecycle, which comes from a DoubleCheck provider: the first call
 * creates it and later calls return the same instance.
 */
package app.ui.components;

public final class ActivityRetainedComponent implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityRetainedComponent {
    public final ActivityRetainedComponent self = this;
    public final SingletonComponent singleton;
    public final dagger.internal.Provider lazyProvider;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.singleton = singletonComponent;
        // DoubleCheck caches the first value of SingletonFactory, which builds a new object on
        // each get, so the cache is what keeps one lifecycle per component.
        this.lazyProvider = dagger.internal.DoubleCheck.provider(new SingletonFactory());
    }

    /** Hilt's ActivityComponentManager builds each activity's component through this builder. */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // Each call makes a new builder, but all of them point at this component, so activities
        // created under it share the same retained scope.
        return new ActivityCBuilder(singleton, this);
    }

    /** The retained lifecycle that ActivityRetainedComponentManager clears with the retained view model. */
    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) lazyProvider.get();
    }
}
