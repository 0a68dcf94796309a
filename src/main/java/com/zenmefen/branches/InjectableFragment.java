/*
 * Connects a Hilt fragment component to the fragment's context, layout inflater and view-model
 * factory. The context wrapper is created lazily on first need, and the component is created once
 * under a lock. Both onAttach variants run the one-time injection, guarded by injectionDone. The
 * Activity overload also checks that an existing wrapper still belongs to the same activity.
 */
package com.zenmefen.branches;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.ui.components.BaseHostFragment;

import app.viewmodel.factory.ViewModelFactories;

public abstract class InjectableFragment extends BaseHostFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * Being volatile makes a manager written inside the lock visible to threads that read it
     * outside the lock.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Holds whether the Hilt getContext fix is disabled; when it is true, getContext keeps
     * returning the wrapper after the base context becomes null.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public final void ensureContextReady() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The field is checked twice. The outer test skips the lock once the manager exists, and
        // the inner test stops two threads that both passed the outer test from each creating a
        // manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and contextReady false, the fragment reports no context rather than
        // returning the old wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextReady();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextReady();
        // The framework's onAttach(Context) also calls the deprecated onAttach(Activity) when
        // there is a host activity, so this flag makes injection run once.
        if (!injectionDone) {
            injectionDone = true;
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            StoreLocatorFragment fragment = (StoreLocatorFragment) this;
            // The component has nothing to inject here; only its presence is checked.
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a Hilt context wrapper, so views it inflates see the
        // component's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // Fails at once if the stored wrapper was made for another activity, which happens when
        // the same instance is attached again somewhere else.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextReady();
        if (!injectionDone) {
            injectionDone = true;
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            StoreLocatorFragment fragment = (StoreLocatorFragment) this;
            // The component has nothing to inject here; only its presence is checked.
            entryPoint.getClass();
        }
    }
}
