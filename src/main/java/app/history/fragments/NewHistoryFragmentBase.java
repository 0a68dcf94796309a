/*
 * Base class for the history fragment. It lazily builds a FragmentComponentManager, wraps the
 * fragment's context and layout inflater around that component, and routes the default view model
 * factory through ViewModelFactories. Both onAttach overloads create the context wrapper and run a
 * one-time component step guarded by injectionDone. The Activity overload also checks that a
 * re-attach uses the same activity.
 */
package app.history.fragments;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.components.BaseHostFragment;
import app.viewmodel.factory.ViewModelFactories;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zenmefen.history.historynew.NewHistoryFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class NewHistoryFragmentBase extends BaseHostFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextCreated = false;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads from each creating a manager.
        if (generatedComponent == null) synchronized (componentLock) {
            if (generatedComponent == null) generatedComponent = new FragmentComponentManager(this);
        }
        return generatedComponent.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is recorded once, together with the wrapper, and getContext reads it
            // afterwards.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While the fragment has no base context, null is returned unless contextCreated is true.
        // Otherwise the cached wrapper is returned, created on first use.
        if (super.getContext() == null && !contextCreated) return null;
        ensureContextWrapper();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        // injectionDone limits this step to a single run, even if both onAttach overloads are
        // called.
        if (!injectionDone) {
            injectionDone = true;
            CartShowTask component = (CartShowTask)generatedComponent();
            NewHistoryFragment fragment = (NewHistoryFragment)this;
            // nothing to inject; the component is only checked to be present
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-aware context, so views inflated through it
        // resolve against the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentManager;
        // Rejects a second attach to a different activity, because the cached wrapper would still
        // point at the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        if (!injectionDone) {
            injectionDone = true;
            CartShowTask component = (CartShowTask)generatedComponent();
            NewHistoryFragment fragment = (NewHistoryFragment)this;
            // nothing to inject; the component is only checked to be present
            component.getClass();
        }
    }
}
