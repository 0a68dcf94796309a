/*
 * Application-level Hilt component and root of the graph. It keeps the application context module,
 * holds nine scoped providers, and supplies the builder for each activity-retained component. Each
 * provider wraps a ModuleProvider in DoubleCheck, so its binding is created once, on first use,
 * and then shared by all components below. ViewModelHolder builds its own ModuleProviders on this
 * component without DoubleCheck.
 */
package app.ui.components;

public final class SingletonComponent implements IEloReporter, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponent self = this;
    public final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;
    public final dagger.internal.Provider factory0;
    public final dagger.internal.Provider factory1;
    public final dagger.internal.Provider factory2;
    public final dagger.internal.Provider factory3;
    public final dagger.internal.Provider factory4;
    public final dagger.internal.Provider factory5;
    public final dagger.internal.Provider factory6;
    public final dagger.internal.Provider factory7;
    public final dagger.internal.Provider factory8;

    public SingletonComponent(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
        this.appModule = appModule;
        // ModuleProvider's second argument selects the binding. factory1 and factory2 take indexes
        // 2 and 1, so field order does not follow index order. Every provider here passes 0 as the
        // third argument, while ViewModelHolder passes 1.
        this.factory0 = dagger.internal.DoubleCheck.provider(new ModuleProvider(this, 0, 0));
        this.factory1 = dagger.internal.DoubleCheck.provider(new ModuleProvider(this, 2, 0));
        this.factory2 = dagger.internal.DoubleCheck.provider(new ModuleProvider(this, 1, 0));
        this.factory3 = dagger.internal.DoubleCheck.provider(new ModuleProvider(this, 3, 0));
        this.factory4 = dagger.internal.DoubleCheck.provider(new ModuleProvider(this, 4, 0));
        this.factory5 = dagger.internal.DoubleCheck.provider(new ModuleProvider(this, 5, 0));
        this.factory6 = dagger.internal.DoubleCheck.provider(new ModuleProvider(this, 6, 0));
        this.factory7 = dagger.internal.DoubleCheck.provider(new ModuleProvider(this, 7, 0));
        this.factory8 = dagger.internal.DoubleCheck.provider(new ModuleProvider(this, 8, 0));
    }

    /**
     * Hilt's fragments ask the application's component (FragmentGetContextFix) for the flags that disable
     * the getContext fix: no module contributes one.
     */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    /** Hilt's ActivityRetainedComponentManager asks the application's component for this builder. */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }
}
