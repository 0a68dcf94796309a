package app.ui.components;

/**
 * App-wide component. It holds the app module and nine providers, each created from a
 * ModuleProvider that points back to this instance.
 */
public final class SingletonComponent implements IEloReporter, kh.a_2, dagger.hilt.android.internal.managers.d_2, oh.a_2 {
    public final SingletonComponent self = this;
    public final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;
    public final ph.e_2 factory0;
    public final ph.e_2 factory1;
    public final ph.e_2 factory2;
    public final ph.e_2 factory3;
    public final ph.e_2 factory4;
    public final ph.e_2 factory5;
    public final ph.e_2 factory6;
    public final ph.e_2 factory7;
    public final ph.e_2 factory8;

    public SingletonComponent(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
        // Assigned first, so appModule is already set when the providers below receive this.
        this.appModule = appModule;
        this.factory0 = ph.a_2.a(new ModuleProvider(this, 0, 0));
        // The field numbers don't match the ids: factory1 uses id 2 and factory2 uses id 1.
        this.factory1 = ph.a_2.a(new ModuleProvider(this, 2, 0));
        this.factory2 = ph.a_2.a(new ModuleProvider(this, 1, 0));
        this.factory3 = ph.a_2.a(new ModuleProvider(this, 3, 0));
        this.factory4 = ph.a_2.a(new ModuleProvider(this, 4, 0));
        this.factory5 = ph.a_2.a(new ModuleProvider(this, 5, 0));
        this.factory6 = ph.a_2.a(new ModuleProvider(this, 6, 0));
        this.factory7 = ph.a_2.a(new ModuleProvider(this, 7, 0));
        this.factory8 = ph.a_2.a(new ModuleProvider(this, 8, 0));
    }
}
