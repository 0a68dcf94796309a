/*
 * Connects the main activity to Hilt. One ActivityComponentManager is created lazily and supplies
 * the component, and an ActivityInjectListener of kind 0 is registered in the constructor. View
 * models are created through Hilt's factory wrapped around the default one. onCreate takes the
 * saved-state holder from the manager after super.onCreate, and onDestroy clears that holder, so
 * the two calls bracket its use.
 */
package com.zenmefen.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.factory.ViewModelFactories;

import com.zenmefen.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * volatile so the double-checked creation in componentManager hands other threads a fully
     * built manager; componentLock guards the slow path.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

    public final Object componentLock = new Object();

    /**
     * Set to true by ActivityInjectListener on the first context callback, so later callbacks skip
     * the component lookup.
     */
    public boolean injected = false;

    public Hilt_MainActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjectListener(this, 0));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            } 
        }
        return cachedComponentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.componentManager = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder receives the activity's default view-model creation extras.
        if (componentManager.isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder component = componentManager;
        if (component != null) {
            component.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
