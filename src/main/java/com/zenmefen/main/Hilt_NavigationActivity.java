/*
 * Connects the navigation activity to Hilt the same way as the main base class, but registers its
 * ActivityInjectListener with kind 1. The manager is built once on first use and supplies both the
 * component and the saved-state holder. That holder is fetched in onCreate after super.onCreate
 * and cleared in onDestroy. onDestroy is final here, so subclasses cannot override it.
 */
package com.zenmefen.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.factory.ViewModelFactories;

import com.zenmefen.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NavigationActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * volatile so the double-checked creation under componentLock hands other threads a fully
     * built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

    public final Object componentLock = new Object();

    /**
     * Set to true by ActivityInjectListener on the first context callback, so later callbacks skip
     * the component lookup.
     */
    public boolean injected = false;

    public Hilt_NavigationActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjectListener(this, 1));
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
        // Only an invalid holder receives this activity's default view-model creation extras.
        if (componentManager.isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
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
