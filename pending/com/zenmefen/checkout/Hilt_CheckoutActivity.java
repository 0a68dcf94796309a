package com.zenmefen.checkout;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenmefen.base.BaseActivity;
import component.GeneratedComponent;
import app.auth.ui.ActivityInjector;
import app.viewmodel.factory.ViewModelFactories;

public abstract class Hilt_CheckoutActivity extends BaseActivity implements GeneratedComponent {


    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_CheckoutActivity() {
        // The listener is registered in the constructor so that it is in place before onCreate
        // dispatches context availability.
        addOnContextAvailableListener(new ActivityInjector(this,4));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
        // Double-checked locking: the volatile field publishes a fully built manager, and the lock
        // keeps creation to one instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.i_2 savedStateHandleHolder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only after super.onCreate, so the component manager is fetched once the base
        // activity is set up.
        savedStateHandleHolder = getComponentManager().b();
        if (savedStateHandleHolder.a()) {
            savedStateHandleHolder.b(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder stays null if onCreate never reached the assignment.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }
}
