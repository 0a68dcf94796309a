/*
 * Builds and holds the application's dependency component through an ApplicationComponentManager
 * created in the constructor. generatedComponent and onCreate both read from that one manager.
 * onCreate fetches the component once, guarded by the injected flag, and then hands over to the
 * platform's Application.onCreate.
 */
package com.zenmefen.base;

import app.ui.components.IEloReporter;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import app.callback2.MultiCallback;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager;
    /**
     * Set true on the first onCreate, so the injection block runs at most once for each instance.
     */
    public boolean injected;

    public Hilt_BaseApplication() {
        this.injected = false;
        this.componentManager = new ApplicationComponentManager(new MultiCallback(this, 26));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            IEloReporter component = (IEloReporter) this.componentManager.generatedComponent();
            BaseApplication application = (BaseApplication) this;
            // Only a null check on the generated component remains.
            component.getClass();
        }
        super.onCreate();
    }
}
