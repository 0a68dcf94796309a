/*
 * Hilt base for the checkout activity: it lazily creates one activity component and routes default
 * view models through Hilt's factory. An ActivityInjector is registered in the constructor so it
 * runs once a context is available. In onCreate it takes the saved-state holder from the component
 * manager and gives it extras if invalid; onDestroy clears it.
 */
package com.zenmefen.checkout;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenmefen.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import app.auth.ui.ActivityInjector;
import app.viewmodel.factory.ViewModelFactories;

public abstract class Hilt_CheckoutActivity extends BaseActivity implements GeneratedComponentManager<Object> {


    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_CheckoutActivity() {
        // Registered in the constructor because context-available listeners must be in place
        // before the activity's context exists.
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

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field ensures a single ActivityComponentManager
        // per activity.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public SavedStateHandleHolder savedStateHandleHolder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the component manager can read the activity's state before
        // the holder is fetched.
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            // An invalid holder gets the default view model creation extras, from which saved
            // state handles are created.
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached the assignment.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
