package com.zenmefen.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.factory.ViewModelFactories;

import com.zenmefen.base.BaseActivity;

import component.ComponentHolder;

/**
 * Base for the navigation activity. It has the same lazy component setup as Hilt_MainActivity.
 */
public abstract class Hilt_NavigationActivity extends BaseActivity implements ComponentHolder {

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public volatile dagger.hilt.android.internal.managers.b_2 cachedComponentManager;

    public dagger.hilt.android.internal.managers.i_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_NavigationActivity() {
        super();
        // Kind 1 selects the navigation branch. The listener treats every nonzero kind the same
        // way.
        addOnContextAvailableListener(new ActivityInjectListener(this, 1));
    }

    public final dagger.hilt.android.internal.managers.b_2 componentManager() {
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // manager, and the lock ensures a single instance.
        if (cachedComponentManager == null) {
            synchronized(componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            } 
        }
        return cachedComponentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.componentManager = componentManager().b();
        if (componentManager.a()) {
            componentManager.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Copied to a local for the null check. It stays null if onCreate never assigned it.
        dagger.hilt.android.internal.managers.i_2 component = componentManager;
        if (component != null) {
            component.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
